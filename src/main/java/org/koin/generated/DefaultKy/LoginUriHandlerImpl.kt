/*
 * Starts a SID login from an auth Uri that must carry state and nonce query parameters; if either
 * is missing, error throws IllegalStateException before anything is stored. Both entry points save
 * state, nonce and an auth type in the auth storage, and turn web-style Uris into OIDC Uris for
 * startOidcLogin. startOidcLogin opens the Uri by the first route available. handleLoginUri then
 * calls SID.Login.logout and reports the click. handlePhoneLogin instead deletes the app token
 * from the lazily obtained session provider.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import sid.sdk.auth.R
import sid.sdk.global.models.TypeAuthModel
import sid.sdk.init.SID

class LoginUriHandlerImpl(
    val authRamStorage: AuthRamStorage,
    val generalRamStorage: RamStorage,
    val sidUriCreator: SidUriCreator,
    val configInteractor: ConfigInteractor,
    val authAnalytic: AuthReporter,
) : LoginUriHandler {

    /**
     * Resolved on first access, which happens only in handlePhoneLogin; SYNCHRONIZED gives every
     * thread the same instance.
     */
    val sessionLazy: Lazy<AuthCoordinator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        kytTokenContainer.sessionProvider
    }

    override fun handleLoginUri(parentContext: Context, authUri: Uri) {
        val state = authUri.getQueryParameter("state")
            ?: error("state не задан, формируйте URI через метод SID.Login.createLoginUri()")

        val nonce = authUri.getQueryParameter("nonce")
            ?: error("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")

        (authRamStorage as SidAuthStateHolder).setStateAndNonce(
            state = state,
            nonce = nonce,
        )

        // App-to-app Uris are not opened here. For web Uris, the Boolean from startOidcLogin is
        // ignored, so APP_2_WEB is stored even when no route could open the link.
        val authType = if (authUri.isApp2AppModel()) {
            TypeAuthModel.APP_2_APP
        } else {
            val oidcUri = (sidUriCreator as SidUriCreatorImpl).toOidc(authUri)
            startOidcLogin(parentContext, oidcUri)
            TypeAuthModel.APP_2_WEB
        }

        (authRamStorage as SidAuthStateHolder).setAuthType(authType)

        SidLogger.log("SIDLogin", "SID start login with uri: $this")

        SID.Login.logout()
        authAnalytic.reportButtonClick(authType)
    }

    fun startOidcLogin(parentContext: Context, oidcUri: Uri): Boolean {
        SidLogger.log("SIDLogin", "SID start OIDC with uri: $oidcUri")

        // Branches are tried in order, and openSid and openExternalBrowser try to launch as part
        // of their condition. For example, with the deprecate flag off, openSid returning false,
        // and an available web page with a 2FA link, the in-app web activity is used. With the
        // flag on, that activity wins before the SID app is even tried.
        return when {
            isWebPageForLoginAvailable && configInteractor.configStorage.authConfig.isDeprecateRequestAuth && oidcUri.isWebLink2FA() -> {
                SidLogger.logLazy("LOGIN_CONTEXT") {
                    "Attempt login with BLOCK WebView: $oidcUri"
                }

                parentContext.startActivity(parentContext.intentForSIDWebAuthActivity(oidcUri))
                true
            }
            oidcUri.openSid(parentContext) -> {
                SidLogger.logLazy("LOGIN_CONTEXT") {
                    "Attempt login with START SID: $oidcUri"
                }

                // Only the route through the SID app reports this auth event.
                reportAuthEvent()
                true
            }
            isWebPageForLoginAvailable && oidcUri.isWebLink2FA() -> {
                SidLogger.logLazy("LOGIN_CONTEXT") {
                    "Attempt login with Web interface SID: $oidcUri"
                }

                parentContext.startActivity(parentContext.intentForSIDWebAuthActivity(oidcUri))
                true
            }
            oidcUri.openExternalBrowser(parentContext) -> {
                SidLogger.logLazy("LOGIN_CONTEXT") {
                    "Attempt login with OPEN FollowLink: $oidcUri"
                }

                true
            }
            else -> {
                SidLogger.logLazy("LOGIN_CONTEXT") {
                    "Transition can not be completed: $oidcUri"
                }

                // No route could open the Uri, so the user sees a toast and the caller gets false.
                Toast.makeText(
                    parentContext,
                    parentContext.getString(R.string.sid_browser_not_found_toast).decodeBase64Safe(),
                    Toast.LENGTH_SHORT
                ).show()

                false
            }
        }
    }

    fun handlePhoneLogin(parentContext: Context, authUri: Uri): Boolean {
        val state = authUri.getQueryParameter("state")
            ?: error("state не задан, формируйте URI через метод SID.Login.createLoginUri()")

        val nonce = authUri.getQueryParameter("nonce")
            ?: error("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")

        (authRamStorage as SidAuthStateHolder).setStateAndNonce(
            state = state,
            nonce = nonce,
        )

        // Unlike handleLoginUri, the phone flow always uses APP_2_WEB, whatever the shape of the
        // Uri.
        val authType = TypeAuthModel.APP_2_WEB
        (authRamStorage as SidAuthStateHolder).setAuthType(authType)

        val uri = (sidUriCreator as SidUriCreatorImpl).toOidc(authUri)
        val result = startOidcLogin(parentContext, uri)
        // The type is read back from storage after startOidcLogin, so the reported value is
        // whatever the storage holds at that point.
        val authType2 = (authRamStorage as SidAuthStateHolder).authType

        SidLogger.log("SIDLogin", "SID start login with phone uri: $this")

        val sessionProvider = sessionLazy.value
        // This runs after the OIDC launch attempt, whether or not it succeeded.
        sessionProvider.deleteAppToken()
        authAnalytic.reportButtonClick(authType2)

        return result
    }
}
