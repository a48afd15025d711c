/*
 * Turns an authentication redirect URI into an SIDResultModel by checking its code and state query
 * parameters against the values held in authRamStorage. On success it copies state, nonce and code
 * into the result, then drives the session manager and analytics. On failure it fills the error
 * fields and reports them. The stored state and nonce are cleared at the end in both cases.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import java.util.Calendar
import sid.sdk.auth.model.SIDResultModel

class AuthRedirectHandler(
    private val authRamStorage: AuthRamStorage,
    private val authAnalytic: AuthReporter
) : AuthResultHandler {
    private val sessionManager: AuthCoordinator by inject()

    fun handleRedirect(uri: Uri): SIDResultModel {
        val result = SIDResultModel()
        val uriState = uri.getQueryParameter("state")
        // Nonce and auth type are read here, before any of the clearing calls below run.
        val nonce = authRamStorage.getNonce()
        val authType = authRamStorage.getAuthType()
        // Success needs a non-null "code" parameter and a stored, non-empty state equal to the
        // URI's "state" parameter.
        result.isSuccess = hasAuthCode(uri) && !authRamStorage.getState().isNullOrEmpty() && (authRamStorage.getState() == uriState)

        if (result.isSuccess == true) {
            result.state = uriState
            result.nonce = nonce
            result.authCode = uri.getQueryParameter("code")
            sessionManager.clearAuthData()
            authAnalytic.reportSuccess()
            uri.getQueryParameter("app_token")?.let { token ->
                sessionManager.storeSafeAppToken(token, authType)
            }
            sessionManager.reportAuthEvent()
            authRamStorage.setExpiryTime(Calendar.getInstance().timeInMillis)
        } else {
            result.errorDescription =
                if (uri.getQueryParameter("error") != null) {
                    uri.getQueryParameter("error")
                } else {
                    // This is reached when there is no error parameter. A matching state means the
                    // failure came from a missing code or an empty stored state; otherwise the
                    // state did not match.
                    if (authRamStorage.getState() == uri.getQueryParameter("state")) {
                        "internal_error"
                    } else {
                        "invalid_state"
                    }
                }
            result.errorCode = uri.getQueryParameter("error_code")
            // For example, error_code 401 and error access_denied give 401_access_denied; without
            // error_code, only the description is sent.
            authAnalytic.reportAuthResult((result.errorCode?.plus("_") ?: "") + result.errorDescription)
        }
        authRamStorage.clearStateAndNonce()
        return result
    }

    companion object {
        @JvmStatic
        fun hasAuthCode(uri: Uri) = uri.getQueryParameter("code") != null
    }
}
