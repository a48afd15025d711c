/*
 * Builds the web view URI log line only when invoked, not when the object is created.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class LogSidWebViewUri(
    private val uri: Uri
) : () -> String {
    override operator fun invoke() = "SidWebView - uri - $uri"
}
