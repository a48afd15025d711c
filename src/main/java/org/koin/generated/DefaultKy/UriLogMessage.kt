/*
 * Builds SidWebView log text only when invoked, by passing the uri and a fixed prefix to
 * ArgumentsChecker.withPrefix.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import helpers.ArgumentsChecker

class UriLogMessage(val uri: Uri) : Function0<String> {
    override fun invoke(): String {
        val name = "SidWebView - uri - "
        return ArgumentsChecker.withPrefix(uri, name)
    }
}
