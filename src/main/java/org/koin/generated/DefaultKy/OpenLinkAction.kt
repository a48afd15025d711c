package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenLinkAction(private val context: Context) : (String) -> Unit {

    override fun invoke(link: String) {
        // Uri.parse does not validate, so a malformed link reaches openLink as is.
        openLink(context, Uri.parse(link))
    }

}

/** Opens the link in the app the system picks for it (a browser for web links). */
internal fun openLink(context: Context, uri: Uri) {
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
