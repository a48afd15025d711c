/*
 * Callback taking a loading flag that refreshes whether the WebView can navigate back and records
 * the flag, writing both into Compose state.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.MutableState

class CanGoBackUpdater(val webView: WebView, val canGoBackState: MutableState<Boolean>, val isLoadingState: MutableState<Boolean>) : (Boolean) -> Unit {
                    override fun invoke(value: Boolean) {
                        canGoBackState.value = webView.canGoBack()
                        isLoadingState.value = value
                    }
                
}
