/*
 * Zero-argument function holding a Uri; each invocation formats a login log message containing
 * that Uri.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class LoginApp2AppLog(
    private val uri: Uri
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return "LoginApp2App - uri - $uri"
    }
}
