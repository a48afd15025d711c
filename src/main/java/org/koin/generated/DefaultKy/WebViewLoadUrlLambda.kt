package org.koin.generated.DefaultKy

import android.webkit.WebView

/**
 * Arity:1 - Passes the input string to [loadUrl] for the web view
 */
class WebViewLoadUrlLambda(
    private val webView: WebView
) : (String) -> Unit {
    /**
     * The input string reaches the helper unchanged, with no checks here.
     */
    override fun invoke(input: String) {
        loadUrl(webView, input)
    }
}
