package org.koin.generated.DefaultKy

import android.net.Uri

/** Forwards a [Uri] to [callback] in its string form. */
class UriStringCallback(
    val callback: WebViewUrlCallback
) : Function1<Uri, Unit> {
    /**
     * Passes the full string form of the Uri, including any query and fragment.
     */
    override fun invoke(uri: Uri) =
        callback(uri.toString())
}
