package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.State

/**
 * Arity:0 - Hands the current web view and the callback to [goBackOrRun]
 */
class WebViewCallbackLambda(
    private val callback: () -> Unit,
    private val webViewState: State<*>
) : () -> Unit {
    /**
     * The state is read on each call, so the latest web view is used.
     */
    override fun invoke() {
        // Throws if the state holds null or anything other than a WebView.
        goBackOrRun(webViewState.value as WebView, callback)
    }
}
