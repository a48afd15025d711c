/*
 * Wraps an action and a WebView holder as a function that passes both to goBackOrRun.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewActionRunner(val action: () -> Unit, val webViewState: MutableState<WebView?>) : () -> Unit{
    override fun invoke() {
        goBackOrRun(webViewState.value, action)
    }
}
