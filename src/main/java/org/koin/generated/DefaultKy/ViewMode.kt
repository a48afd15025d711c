package org.koin.generated.DefaultKy

/** Where a partner link opens: the SDK's web view or the browser. */
enum class ViewMode {
    WebView,
    Browser
}
