package app.htmltext

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Hands every link the page opens to [onLinkClick] instead of loading it in the WebView. */
class LinkWebViewClient(
    private val context: Context,
    private val onLinkClick: (String) -> Unit,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { onLinkClick(it.toString()) }
        return true
    }
}
