/*
 * Builds the custom-tab login log message lazily, formatting the uri only when invoked.
 */
package sid.sdk.init

import android.net.Uri

/** Логгирование аргументов для функции [SID.Login.loginWithIDToCustomTab]  */
internal class LoginWithCustomTabLog(
    private val uri: Uri
) : () -> String {
    override fun invoke(): String {
        return "LoginWithCustomTab - uri - $uri"
    }
}
