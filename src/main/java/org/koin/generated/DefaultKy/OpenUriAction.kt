package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

/** Opens a URI in an external activity, then passes it on to the callback. */
class OpenUriAction(
    private val onUriOpened: (Uri) -> Unit,
    private val webView: WebView
) : (Uri) -> Unit {
    /** Starting the activity may fail; the callback runs either way. */
    override fun invoke(uri: Uri) {
        runCatching {
            // NEW_TASK lets startActivity work from a non-Activity context. Any failure, such as
            // no matching activity, is swallowed.
            webView.context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
        onUriOpened(uri)
    }
}
