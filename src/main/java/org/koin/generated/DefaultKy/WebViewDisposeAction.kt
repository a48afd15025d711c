/*
 * Packages a WebView and a completion callback into a no-argument action that passes both to
 * dispose.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewDisposeAction(
    val webView: WebView,
    val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dispose(webView, onFinished)
    }
}
