/*
 * Reloads whichever WebView the state holds at invocation time, which may be null, passing the
 * callback to reload.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewRetryAction(
    private val callback: () -> Unit,
    private val webViewState: MutableState<WebView?>,
) : Function0<Unit> {
    override fun invoke() {
        reload(view = webViewState.value, callback = callback)
    }
}
