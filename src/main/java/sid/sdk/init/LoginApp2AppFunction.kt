/*
 * Starts app-to-app login for a Uri and Context through whichever handler SID.Login.isNewAuth()
 * selects.
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.generated.DefaultKy.LoginUriHandlerImpl

internal class LoginApp2AppFunction(
    private val context: Context,
    private val uri: Uri
) : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        if (SID.Login.isNewAuth()) {
            (SID.Login.authInitializer.authInteractor.app2AppModule.uriHandler as LoginUriHandlerImpl)
                .loginApp2App(context, uri)
        } else {
            SID.Login.loginManager.loginWithApp2App(context = context, uri = uri)
        }
        // Returns true after either call regardless of the handler's outcome. Only an exception
        // thrown by the handler keeps true from being returned.
        return true
    }
}
