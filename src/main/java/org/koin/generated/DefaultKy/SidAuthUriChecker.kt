/*
 * Decides whether a redirect URI is a completed auth by matching its state parameter and checking
 * for a code.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

internal class SidAuthUriChecker(
    private val sidAuthSuccessChecker: SidAuthSuccessChecker,
) {
    fun isSuccessfulAuthRedirect(uri: Uri): Boolean {
        // Both casts throw ClassCastException if the checker or its storage has another type.
        val ramStorage = (sidAuthSuccessChecker as AuthRedirectHandler).ramStorage as SidAuthStateHolder
        // A null or empty stored state fails the check for any URI; stored "x" only matches
        // ?state=x.
        val stateChecked = !ramStorage.state.isNullOrEmpty() && ramStorage.state == uri.getQueryParameter("state")
        // Only the presence of "code" is checked; an empty value still counts.
        val hasAuthCode = uri.getQueryParameter("code") != null
        return stateChecked && hasAuthCode
    }
}
