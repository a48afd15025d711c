package org.koin.generated.DefaultKy

import android.webkit.WebView

/**
 * Holds the WebView and callback so goBackOrRun can run later from a no-argument slot.
 */
class WebViewLoader(
    private val owner: WebView,
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        goBackOrRun(owner, callback)
    }
}
