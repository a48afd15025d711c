/*
 * Builds the login URI log line only when invoked, and a null uri prints as null.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class LogLoginApp2AppUri(
    private val uri: Uri?
) : () -> String {
    override operator fun invoke() = "LoginApp2App - uri - $uri"
}
