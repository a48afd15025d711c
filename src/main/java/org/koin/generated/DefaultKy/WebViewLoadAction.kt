package org.koin.generated.DefaultKy

import android.webkit.WebView

/** Passes the WebView and its callback to WebViewHelper. */
class WebViewLoadAction(
    private val webView: WebView,
    private val onLoaded: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Uses the WebView fixed at construction, not one read from state.
        goBackOrRun(webView, onLoaded)
    }
}
