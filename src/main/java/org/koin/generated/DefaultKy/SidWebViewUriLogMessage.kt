/*
 * Builds the SidWebView log text from the stored Uri on demand.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

internal class SidWebViewUriLogMessage(
    private val uri: Uri
) : () -> String {
    override fun invoke(): String = "SidWebView - uri - $uri"
}
