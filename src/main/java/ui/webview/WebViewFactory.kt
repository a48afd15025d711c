/*
 * Builds WebViews for a view-interop host. Each invoke creates a fresh WebView on the given
 * context, applies the stored layout params and settings, attaches both clients and registers the
 * script bridge, so every view made by one factory is set up the same way.
 */
package ui.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.compose.lambdas.WebViewBridge

class WebViewFactory(
    val layoutParams: ViewGroup.LayoutParams,
    val webViewClient: WebViewClient,
    val webChromeClient: WebChromeClient,
    val jsBridge: WebViewBridge,
) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            layoutParams = this@WebViewFactory.layoutParams
            // JavaScript and DOM storage are enabled so pages can run scripts and reach the
            // bridge. Zoom support is on while built-in zoom controls stay off.
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = false
                builtInZoomControls = false
                domStorageEnabled = true
                javaScriptEnabled = true
                setSupportZoom(true)
            }
            this.webViewClient = this@WebViewFactory.webViewClient
            this.webChromeClient = this@WebViewFactory.webChromeClient
            // The same bridge is exposed to page scripts under two names.
            addJavascriptInterface(jsBridge, "AndroidWebview")
            addJavascriptInterface(jsBridge, "NativeClient")
        }
    }
}
