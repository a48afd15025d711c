package org.koin.generated.DefaultKy

/** The legacy web view's callback for a URL to open in a new web view (setupLegacyWebView's onRunNewWebView). */
typealias WebViewUrlCallback = (String) -> Unit
