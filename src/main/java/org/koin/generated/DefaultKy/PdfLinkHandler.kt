/*
 * Sends a tapped link to openUri first. If openUri returns false and the link ends in .pdf, it is
 * shown in the same web view instead. onHandled runs only when openUri returns true.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.webkit.WebView

class PdfLinkHandler(
    private val webView: WebView,
    private val onHandled: () -> Unit,
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        handlePdfUri(uri)
    }

    fun handlePdfUri(uri: Uri) {
        val context = webView.context
        val isExternal = openUri(context = context, uri = uri, startActivityForResult = null)
        val uriString = uri.toString()
        if (!(isExternal)) {
            // This test is case-sensitive and covers the whole URI, so ".PDF" or a trailing query
            // fails it and nothing loads.
            val isPdfFile = uriString.endsWith(".pdf")
            if (isPdfFile) {
                // PDFs are shown through the Google Docs viewer inside the web view.
                val loadUrl = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(uriString)}"
                webView.loadUrl(loadUrl)
            }
        }
        if (isExternal) {
            onHandled()
        }
    }
}
