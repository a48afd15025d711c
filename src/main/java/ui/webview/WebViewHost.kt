/*
 * Hosts a WebView inside Compose: the view is built once through WebViewFactory, and the given url
 * is loaded into it whenever the url changes.
 */
package ui.webview

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.lambdas.WebViewBridge

@Composable
fun ShowWebView(
    modifier: Modifier = Modifier,
    url: String,
    params: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    ),
    webViewClt: WebViewClient,
    webChromeClt: WebChromeClient,
    jsBridge: WebViewBridge,
) {
    AndroidView(
        factory = remember(jsBridge, params, webViewClt, webChromeClt) {
            WebViewFactory(
                layoutParams = params,
                webViewClient = webViewClt,
                webChromeClient = webChromeClt,
                jsBridge = jsBridge,
            )
        },
        modifier = modifier,
        update = remember(url) { { webView: WebView -> webView.loadUrl(url) } },
    )
}
