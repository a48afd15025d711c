package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Runs when the web view leaves composition: the page state of the WebView in [state] is saved into
 * [holder], so the view made next restores it instead of loading the URL again. With no WebView in
 * the state nothing is saved.
 */
class WebViewEffectDisposer(
    private val holder: SavedStateHolder,
    private val state: MutableState<*>,
) : DisposableEffectResult {
    override fun dispose() {
        val webView = state.value as? WebView ?: return
        holder.savedState = Bundle().also { webView.saveState(it) }
    }
}
