/*
 * Builds the Android view hosted by a composable. invoke tries to create and configure a WebView,
 * and if either step throws, it calls onFallback and returns an empty View instead. Configuration
 * first stores the WebView in webViewState and sizes it to fill its parent. It then passes the
 * callbacks to setupWebView, takes focus, and restores saved state or loads the URL held in
 * urlValueState. Last, it registers a back listener.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** Creates the WebView for the composable, falling back to a plain View if that fails. */
class PdfWebViewFactory(
    scope: androidx.compose.foundation.layout.BoxScope,
    private val onInit: () -> Unit,
    private val onNavigate: (String) -> Unit,
    private val onUrlChanged: (String) -> Unit,
    private val onBackPressed: () -> Unit,
    private val onDispose: () -> Unit,
    private val savedState: SavedStateHolder,
    private val webViewState: MutableState<WebView?>,
    private val urlState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val urlValueState: MutableState<String>,
    private val onWebViewError: () -> Unit,
    private val onFallback: () -> Unit
) : (Context) -> View {
    /** Creates and sets up the Android WebView, then restores its state or loads the initial URL. */
    override fun invoke(context: Context): View {
        // runCatching wraps both the constructor and configureWebView, so an exception thrown
        // during configuration also ends in the fallback path.
        var view: View? = runCatching {
            WebView(context).also { createdWebView -> configureWebView(createdWebView) }
        }.getOrNull()
        // view is null only when the block above threw, because WebView(...).also never yields
        // null.
        if (view == null) {
            onFallback()
            view = View(context)
        }
        return view
    }

    /** Stores the new WebView and wires its callbacks. */
    private fun configureWebView(createdWebView: WebView) {
        createdWebView.let { webView ->
            webViewState.value = webView
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            setupWebView(
                webView,
                onLoad = WebViewStatesCallback(webView, urlState, loadingState),
                onError = onInit,
                onPDFLink = StringStateCallback(onNavigate),
                deeplinkWasRun = onUrlChanged,
                startUpdateHost = SavedStateCallback(savedState, webView, errorState),
                onRedirectCT = onBackPressed,
                registerSinkCallback = true,
                cancelSMSInput = onDispose
            )

            webView.requestFocus()

            // Restore WebView state or load initial URL
            savedState.savedState.let {
                // A null savedState means a first load, so the page comes from urlValueState;
                // otherwise restoreState brings back the earlier page and history without loading
                // the URL.
                if (it == null) {
                    webView.loadUrl(urlValueState.value)
                } else {
                    webView.restoreState(it)
                }
            }
            // The back listener is attached only after loading or restoring has begun, and it
            // calls onWebViewError through WebViewLoadAction.
            webView.setBackListener(WebViewLoadAction(webView, onWebViewError))
        }
    }
}
