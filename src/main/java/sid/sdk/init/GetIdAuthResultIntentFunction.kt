/*
 * Turns the data Uri of a redirect Intent into an SIDResultModel. It parses with the new-auth
 * AuthRedirectHandler or the legacy loginManager, whichever SID.Login.isNewAuth() selects.
 */
package sid.sdk.init

import android.content.Intent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.generated.DefaultKy.AuthRedirectHandler
import sid.sdk.auth.model.SIDResultModel

internal class GetIdAuthResultIntentFunction(
    private val intent: Intent
) : Lambda<SIDResultModel>(0), Function0<SIDResultModel> {

    override fun invoke(): SIDResultModel {
        if (SID.Login.isNewAuth()) {
            val sdk = SID.Login.authInitializer
            // An Intent with no data returns a default SIDResultModel() on either path, without
            // reaching a parser.
            val data = intent.data ?: return SIDResultModel()
            return (sdk.authInteractor.authResultModule.handler as AuthRedirectHandler)
                .parseResult(data)
        }
        val loginManager = SID.Login.loginManager
        val data = intent.data ?: return SIDResultModel()
        return loginManager.getIdAuthResult(data)
    }
}
