/*
 * Decides whether a WebView redirect Uri is a successful login, using the new-auth
 * webViewResultChecker or a local state-and-code test.
 */
package sid.sdk.init

import android.net.Uri
import je.StringReplacer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class IsSuccessResultWebViewFunction(
    private val uri: Uri
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        if (SID.Login.isNewAuth()) {
            return SID.Login.authInitializer.authInteractor.webViewResultChecker
                .isSuccess(uri)
        }
        val expectedState = SID.Login.loginManager.expectedState
        val stateParam = uri.getQueryParameter("state")
        // The state query value must equal loginManager.expectedState exactly, case included. The
        // code key only has to exist, so an empty code still passes.
        val isStateValid = StringReplacer.equalsText(
            expectedState,
            stateParam,
            ignoreCase = false
        )
        val code = uri.getQueryParameter("code")
        val isCodeValid = code != null
        return isStateValid && isCodeValid
    }
}
