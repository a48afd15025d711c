/*
 * Has the same dispatch as the Intent variant but starts from a non-null Uri, so there is no
 * empty-data check. The Uri goes straight to the parser.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.generated.DefaultKy.AuthRedirectHandler
import sid.sdk.auth.model.SIDResultModel

internal class GetIdAuthResultUriFunction(
    private val uri: Uri
) : Lambda<SIDResultModel>(0), Function0<SIDResultModel> {

    override fun invoke(): SIDResultModel {
        if (SID.Login.isNewAuth()) {
            return (SID.Login.authInitializer.authInteractor.authResultModule.handler as AuthRedirectHandler)
                .parseResult(uri)
        }
        return SID.Login.loginManager.getIdAuthResult(uri)
    }
}
