package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * OIDC params.
 * @param  scope list of scopes separated by space
 * @param clientId client id
 * @param state random string
 * @param nonce random string
 */
@Serializable
class OIDCParams(
    val scope: String,
    val clientId: String,
    val state: String,
    val nonce: String,
    val redirectUri: String,
    val codeChallenge: String?,
    val codeChallengeMethod: String?,
) {
    /**
     * Empty companion lets extension functions be declared on OIDCParams.Companion.
     */
    companion object
}
