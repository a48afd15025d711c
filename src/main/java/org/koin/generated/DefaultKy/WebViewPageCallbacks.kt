package org.koin.generated.DefaultKy

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * The page callbacks PdfWebViewFactory hands to setupWebView for the sign-in web screen (PdfWebView).
 */

/** onLoad: keeps the loading flag and the address the view shows now. */
class WebViewStatesCallback(
    private val webView: WebView,
    private val urlState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        webView.url?.let { urlState.value = it }
        loadingState.value = isLoading
    }
}

/**
 * startUpdateHost: on each history change the page state is saved into [savedState] (the screen's
 * update then keeps the page instead of loading the first address again) and the back state is kept.
 */
class SavedStateCallback(
    private val savedState: SavedStateHolder,
    private val webView: WebView,
    private val canGoBackState: MutableState<Boolean>,
) : (String, Boolean) -> Unit {
    override fun invoke(url: String, canGoBack: Boolean) {
        savedState.savedState = Bundle().also { webView.saveState(it) }
        canGoBackState.value = canGoBack
    }
}

/** onPDFLink: passes a PDF address on; a missing one is dropped. */
class StringStateCallback(private val onUrl: (String) -> Unit) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url != null) onUrl(url)
    }
}

/** Gives the screen's back state to the top bar. */
class CanGoBackProvider(private val canGoBack: MutableState<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = canGoBack.value
}
