/*
 * Defines the closed set of authentication events, each also an SIDEvents, so a `when` over
 * AuthEvents can cover every case.
 */
package sid.sdk.auth.utils.events

import androidx.annotation.Keep
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.utils.events.SIDEvents

sealed interface AuthEvents : SIDEvents {
    @Keep
    data object WebViewReject : AuthEvents
    data object WebAuthReject : AuthEvents
    /**
     * Carries a relogin result plus a callback that takes an optional error payload.
     */
    data class ReLoginStatus(
        val result: SIDResultModel,
        val continueAppToWeb: (passedErrorPayload: String?) -> Unit,
    ) : AuthEvents

    data object ReLoginStatusReject : AuthEvents
    data class WebViewError(
        val errorLink: String? = null,
        val uriIsNull: Boolean = false,
    ) : AuthEvents
    data object ReLoginIsLite : AuthEvents
}
