package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Like WebViewLoadAction, but reads the WebView from state when invoked. */
class DeferredWebViewAction(
    private val onLoaded: () -> Unit,
    private val webViewState: MutableState<WebView?>
) : () -> Unit {
    override fun invoke() {
        // Reads the state when invoked and throws if it holds no WebView then.
        goBackOrRun(webViewState.value as WebView, onLoaded)
    }
}
