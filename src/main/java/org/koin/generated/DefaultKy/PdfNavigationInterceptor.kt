/*
 * Signals loading, tries to open the Uri through openUri, and forwards the string to onPdfUrl only
 * for PDFs.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebView

class PdfNavigationInterceptor(
    private val onLoadingStarted: (Boolean) -> Unit,
    private val webView: WebView,
    private val onPdfUrl: (String) -> Unit,
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        // Runs first for every Uri, including ones that end up opened elsewhere or ignored.
        onLoadingStarted(true)

        val context = webView.context
        val isExternalUrl = openUri(context = context, uri = uri, startActivityForResult = null)
        val uriString = uri.toString()
        val isPdfFile = uriString.endsWith(".pdf")
        // Non-PDF Uris that openUri did not report are dropped without further callbacks.
        if (!(isExternalUrl) && isPdfFile) {
            onPdfUrl(uriString)
        }
    }
}
