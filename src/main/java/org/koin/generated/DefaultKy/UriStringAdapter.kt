package org.koin.generated.DefaultKy

import android.net.Uri

/** Passes a URI on as its string form. */
class UriStringAdapter(onUrl: (String) -> Unit) : (Uri) -> Unit {
    private val onUrl: (String) -> Unit = onUrl

    override fun invoke(uri: Uri) {
        // Passes the whole URI, scheme and query included, as one string.
        onUrl(uri.toString())
    }
}
