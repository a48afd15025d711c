/*
 * On each update of a view, it loads the URL when nothing is saved and then refreshes whether back
 * navigation is possible.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Loads the URL when no saved state exists and refreshes the can-go-back state. */
class WebViewSavedStateCheck(
    private val savedState: SavedStateHolder,
    private val urlState: MutableState<String>,
    private val canGoBackState: MutableState<Boolean>
) : (View) -> Unit {
    override fun invoke(webView: View) {
        // A view that is not a WebView, such as the blank fallback, is left alone.
        if (webView is WebView) {
            if (savedState.savedState == null) {
                webView.loadUrl(urlState.value)
                webView.saveState(Bundle())
            }
            // This runs whether or not a load was started.
            canGoBackState.value = webView.canGoBack()
        }
    }
}
