/*
 * Callback taking a URL and loading flag that snapshots the WebView's navigation state into a new
 * Bundle, hands it to the holder, then stores the flag.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewStateSaver(val bundleHolder: SavedStateHolder, val webView: WebView, val savedState: MutableState<Boolean>) : (String, Boolean) -> Unit {
            override fun invoke(newUrl: String, loading: Boolean) {
                // Сначала сохраняем текущее состояние в bundle
                val bundle = Bundle()
                // A fresh Bundle is created on each call, so the holder receives only the latest
                // snapshot.
                webView.saveState(bundle)
                bundleHolder.savedState = bundle
                savedState.value = loading
                
            }
        
}
