package org.koin.generated.DefaultKy

import android.webkit.WebView

/** No-op callback taking a WebView, a URL and a flag. */
object EmptyWebViewCallback : (WebView?, String, Boolean) -> Unit {
    /**
     * Ignores all three arguments, so it fits wherever such a callback is required.
     */
    override fun invoke(view: WebView?, url: String, isForMainFrame: Boolean) = Unit
}
