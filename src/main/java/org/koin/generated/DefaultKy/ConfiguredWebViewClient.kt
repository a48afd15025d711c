package org.koin.generated.DefaultKy

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * The SDK's web-view client (setupWebView). A certificate the web view refuses is checked again with
 * [trustManager]; the page goes on only when that check passes, and without a trust manager it is
 * refused. Links with a scheme other than http/https go to [onDeeplink]; a .pdf link of the main
 * frame goes to [onPdfNavigation], one of a sub frame to [onPdfLink]; other links load in the view.
 * Each history update is reported to [onUrlChanged] (url, can go back) and [onHistoryUpdate].
 */
open class ConfiguredWebViewClient(
    private val trustManager: X509TrustManager?,
    private val onUrlChanged: (String?, Boolean?) -> Unit,
    private val onHistoryUpdate: (WebView, String, Boolean) -> Unit,
    private val onDeeplink: (Uri) -> Unit,
    private val onPdfLink: (Uri) -> Unit,
    private val onPdfNavigation: (Uri) -> Unit,
    private val onLoad: (Boolean) -> Unit,
    private val onError: () -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") {
            onDeeplink(uri)
            return true
        }
        if (uri.path.orEmpty().endsWith(".pdf")) {
            if (request.isForMainFrame) onPdfNavigation(uri) else onPdfLink(uri)
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onLoad(true)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onLoad(false)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        onUrlChanged(url, view.canGoBack())
        if (url != null) onHistoryUpdate(view, url, isReload)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) onError()
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val manager = trustManager
        val certificate: X509Certificate? = error.certificate?.x509Certificate
        val trusted = manager != null && certificate != null && !error.hasError(SslError.SSL_IDMISMATCH) && runCatching {
            manager.checkServerTrusted(arrayOf(certificate), certificate.publicKey.algorithm)
        }.isSuccess
        if (trusted) handler.proceed() else handler.cancel()
    }
}

/** The client of setupLegacyWebView: the same checks and routing as [ConfiguredWebViewClient]. */
class LegacyWebViewClient(
    trustManager: X509TrustManager?,
    onUrlChanged: (String?, Boolean?) -> Unit,
    onHistoryUpdate: (WebView, String, Boolean) -> Unit,
    onDeeplink: (Uri) -> Unit,
    onPdfLink: (Uri) -> Unit,
    onPdfNavigation: (Uri) -> Unit,
    onLoad: (Boolean) -> Unit,
    onError: () -> Unit,
) : ConfiguredWebViewClient(trustManager, onUrlChanged, onHistoryUpdate, onDeeplink, onPdfLink, onPdfNavigation, onLoad, onError)
