/*
 * Extracts a scheme string from a seamless-login Uri, delegating to
 * LoginUriHandlerImpl.getSeamlessUriScheme when isNewAuth() is true.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.generated.DefaultKy.EncodingUtils
import org.koin.generated.DefaultKy.LoginUriHandlerImpl

internal class GetSeamlessUriSchemeFunction(
    private val uri: Uri
) : Lambda<String?>(0), Function0<String?> {
    override fun invoke(): String? {
        if (SID.Login.isNewAuth()) {
            return (SID.Login.authInitializer.authInteractor.seamlessModule.uriHandler as LoginUriHandlerImpl)
                .getSeamlessUriScheme(uri)
        }
        // The legacy path reads one query parameter whose name is decoded from a constant. It
        // returns null when that parameter is absent.
        return uri.getQueryParameter(EncodingUtils.decodeBase64Safe("63324a6c636b6c45556d566b61584a6c5933513d"))
    }
}
