package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri

internal class OpenLinkAction(private val context: Context) : (String) -> Unit {

    override fun invoke(link: String) {
        // Uri.parse does not validate, so a malformed link reaches openLink as is.
        openLink(context, Uri.parse(link))
    }

}
