/*
 * Loads the stored URL into a view and records whether it can navigate back.
 */
package org.koin.generated.DefaultKy

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewUrlLoader(
    private val canGoBackState: MutableState<Boolean>,
    private val url: String,
) : Function1<View, Unit> {
    override fun invoke(webView: View) {
        // Any view that is not a WebView is ignored.
        if (webView is WebView) {
            webView.loadUrl(url)
            // Read right after loadUrl starts, so it reflects history before the new page finishes
            // loading.
            canGoBackState.value = webView.canGoBack()
        }
    }
}
