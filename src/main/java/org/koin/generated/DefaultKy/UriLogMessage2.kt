/*
 * Builds on demand a log line containing the given URI.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

internal class UriLogMessage2(
    private val uri: Uri
) : () -> String {
    override fun invoke(): String = "SidWebView - uri - $uri"
}
