package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/** Effect body of PdfWebView: when the screen leaves, [WebViewDisposable] destroys the view, drops the saved state and runs [onDispose]. */
class WebViewDisposeEffect(
    private val holder: SavedStateHolder,
    private val onDispose: () -> Unit,
    private val webViewState: MutableState<WebView?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = WebViewDisposable(holder, onDispose, webViewState)
}
