/*
 * Passes each received string to loadUrl for the fixed WebView.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewStringSink(
    private val webView: WebView,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        loadUrl(view = webView, url = input)
    }
}
