package org.koin.generated.DefaultKy

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The Sber ID sign-in page of SIDWebAuthActivity: a WebView on the login [url]. The partner's
 * redirect (any link that is not http/https) opens as a view intent and goes to [onDeeplink]; a tap on an http link is
 * reported through [onClick]. Back walks the page history, then rejects ([onReject]). Without a
 * WebView on the device the login opens in a custom tab ([onWebViewNotAllowed]); a failed main page
 * closes the screen ([onFinish]). The SMS receiver is released when the screen leaves ([onUnregisterSms]).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebAuthScreen(
    url: () -> Any?,
    modifier: Modifier = Modifier,
    onWebViewNotAllowed: () -> Unit,
    onReject: () -> Unit,
    onDeeplink: (Uri) -> Unit,
    onShow: () -> Unit,
    onClick: () -> Unit,
    onFinish: () -> Unit,
    onUnregisterSms: () -> Unit,
) {
    val webViewHolder = remember { arrayOfNulls<WebView>(1) }
    LaunchedEffect(Unit) { onShow() }
    BackHandler {
        val webView = webViewHolder[0]
        if (webView != null && webView.canGoBack()) webView.goBack() else onReject()
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val webView = runCatching { WebView(context) }.getOrNull()
            if (webView == null) {
                onWebViewNotAllowed()
                android.view.View(context)
            } else {
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val uri = request.url
                        if (uri.scheme != "http" && uri.scheme != "https") {
                            // The partner's redirect opens for whatever handles it (the app's activity), then reports.
                            WebLinkHandler(onDeeplink, false, view).invoke(uri)
                            return true
                        }
                        onClick()
                        return false
                    }

                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        if (request.isForMainFrame) onFinish()
                    }
                }
                webViewHolder[0] = webView
                (url() as? String)?.let { webView.loadUrl(it) }
                webView
            }
        },
    )
    DisposableEffect(Unit) {
        onDispose { onUnregisterSms() }
    }
}
