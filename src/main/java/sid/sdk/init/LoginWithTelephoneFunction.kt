/*
 * Starts phone-number login for a Uri, passing the Context to the new-auth LoginUriHandlerImpl or
 * to loginManager.loginWithPhone.
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.generated.DefaultKy.LoginUriHandlerImpl

internal class LoginWithTelephoneFunction(
    private val context: Context,
    private val uri: Uri
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            // The return ends invoke here, so loginWithPhone below runs only when isNewAuth() is
            // false.
            return (SID.Login.authInitializer.authInteractor.telephoneModule.uriHandler as LoginUriHandlerImpl)
                .loginWithTelephone(
                    context,
                    uri
                )
        }
        SID.Login.loginManager.loginWithPhone(context = context, uri = uri)
    }
}
