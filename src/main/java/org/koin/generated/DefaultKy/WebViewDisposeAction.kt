package org.koin.generated.DefaultKy

import android.webkit.WebView

class WebViewDisposeAction(
    val webView: WebView,
    val onFinished: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Holds the view and finish callback so the back step can run later as a plain function.
        goBackOrRun(webView, onFinished)
    }
}
