/*
 * Handles a login redirect URI. When the stored config turns off state checks, it passes the URI
 * straight to the login URI handler. Otherwise it copies state and nonce into the auth state
 * holder, sets the auth type to OIDC_2_APP, deletes the app token, logs that type and starts the
 * OIDC login. Outside the PROM stand, it first swaps in the partner login host.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel

class LoginRedirectHandler(val sidAuthFeatures: SidAuthFeatures) {

    fun handleRedirect(context: Context, uri: Uri): Boolean {
        // The cast throws ClassCastException unless the features object is a LoginUriHandlerImpl.
        val features = sidAuthFeatures as LoginUriHandlerImpl
        if (!features.configInteractor.getConfigStorage().initialized.usesStateCheck) {
            features.handleLoginUri(context, uri)
            return true
        }

        // A missing state or nonce makes error() throw IllegalStateException before any field of
        // the holder is changed.
        val state = uri.getQueryParameter("state")
            ?: error("state не задан, формируйте URI через метод SID.Login.createLoginUri()")
        val nonce = uri.getQueryParameter("nonce")
            ?: error("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")
        val authStateHolder = features.authStateHolder as AuthStateHolderImpl
        authStateHolder.state = state
        authStateHolder.nonce = nonce
        authStateHolder.setAuthType(TypeAuthModel.OIDC_2_APP)
        (features.sessionLazy.value as SessionInteractor).deleteAppToken()
        features.authAnalytic.logAuthType(TypeAuthModel.OIDC_2_APP)
        val redirectUri = if ((features.generalRamStorage as GeneralRamStorageImpl).currentStand != StandName.PROM) {
            loginUriWithPartnerHost(uri, features)
        } else {
            uri
        }
        return features.startOidcLogin(context, redirectUri)
    }

    /**
     * Keeps the query and fragment of the incoming URI but replaces its scheme, authority and path
     * with those parsed from the provider's login URI. For example, a query of state=a&nonce=b
     * passes through unchanged.
     */
    private fun loginUriWithPartnerHost(uri: Uri, features: LoginUriHandlerImpl): Uri =
        uri.buildUpon().apply {
            val builtPartnerUri = Uri.parse(
                (features.sidUriCreator as SidUriCreatorImpl).uriProvider.getSidUris().loginUri
            ).buildUpon().build()
            scheme(builtPartnerUri.scheme)
            encodedAuthority(builtPartnerUri.authority)
            encodedPath(builtPartnerUri.path)
        }.build()
}
