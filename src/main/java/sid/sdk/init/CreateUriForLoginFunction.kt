/*
 * Defers a call to SID.Login.createLoginUri until invoke() runs, forwarding every captured
 * argument unchanged and returning its nullable Uri.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CreateUriForLoginFunction(
    private val scope: String,
    private val state: String,
    private val nonce: String,
    private val redirectUri: String,
    private val appRedirectUri: String?,
    private val codeChallenge: String?,
    private val codeChallengeMethod: String?,
    private val gotoUri: String?,
    private val loginHint: String?
) : Lambda<Uri?>(0), Function0<Uri?> {
    override fun invoke(): Uri? {
        // Names change on the way through: appRedirectUri becomes customTabRedirectUri and gotoUri
        // becomes uriScheme. A maintainer renaming either side must keep this mapping.
        return SID.Login.createLoginUri(
            scope = scope,
            state = state,
            nonce = nonce,
            redirectUri = redirectUri,
            customTabRedirectUri = appRedirectUri,
            codeChallenge = codeChallenge,
            codeChallengeMethod = codeChallengeMethod,
            uriScheme = gotoUri,
            loginHint = loginHint
        )
    }
}
