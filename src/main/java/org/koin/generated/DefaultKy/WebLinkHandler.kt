/*
 * Opens a link in an external activity unless openExternally is set, then always reports the Uri
 * to onLinkOpened.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

class WebLinkHandler(
    private val onLinkOpened: (Uri) -> Unit,
    private val openExternally: Boolean,
    private val webView: WebView,
) : Function1<Uri, Unit> {
    override fun invoke(uri: Uri) {
        // Any failure, such as no activity for the Uri, is swallowed so onLinkOpened still runs.
        runCatching {
            if (openExternally) {
                return@runCatching
            }
            val context = webView.context
            // NEW_TASK is required when the WebView's context is not an Activity.
            val intent: Intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(intent)
        }
        onLinkOpened(uri)
    }
}
