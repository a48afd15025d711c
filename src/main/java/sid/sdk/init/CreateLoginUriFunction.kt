/*
 * Builds the authorization Uri for a login request from the values captured at construction. When
 * SID.Login.isNewAuth() is true, stand, config and logUid come through the LoginUriFactoryImpl
 * held by authInitializer. Otherwise they come from LoginManager's lazy holders. Both paths pick a
 * base the same way: gotoUri if given, else the current stand's baseUrl with app-to-app parameters
 * if appRedirectUri is given, else a bare scheme-and-authority Uri. Both then append the same
 * query keys in the same order.
 */
package sid.sdk.init

import android.net.Uri
import je.StringUtils2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.generated.DefaultKy.AuthConfig
import org.koin.generated.DefaultKy.EncodingUtils
import org.koin.generated.DefaultKy.FeatureFlags
import org.koin.generated.DefaultKy.LogSession
import org.koin.generated.DefaultKy.LoginManager
import org.koin.generated.DefaultKy.LoginUriFactoryImpl
import org.koin.generated.DefaultKy.LoginUriParams
import sid.sdk.global.models.TypeAuthModel

internal class CreateLoginUriFunction(
    private val scope: String,
    private val state: String,
    private val nonce: String,
    private val redirectUri: String,
    private val appRedirectUri: String?,
    private val codeChallenge: String?,
    private val codeChallengeMethod: String?,
    private val gotoUri: String?,
    private val loginHint: String?
) : Lambda<Uri>(0), Function0<Uri> {
    override fun invoke(): Uri {
        // This constant is passed to EncodingUtils.decodeBase64Safe to produce authApp. It is a
        // var so either path can replace it with a second constant when
        // FeatureFlags.isFlagEnabled() is true.
        var encodedAuthApp = "626d39755a513d3d"
        if (SID.Login.isNewAuth()) {
            val sdk = SID.Login.authInitializer
            val createUriParams = LoginUriParams(
                scope = scope,
                state = state,
                nonce = nonce,
                redirectUri = redirectUri,
                appRedirectUri = appRedirectUri,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                gotoUri = gotoUri,
                loginHint = loginHint
            )
            // The cast exposes the standProvider, config and logSession used below. A factory of
            // any other type throws ClassCastException here.
            val uriFactory = sdk.authInteractor.loginUriModule.factory as LoginUriFactoryImpl
            val paramsGotoUri = createUriParams.gotoUri
            val builder: Uri.Builder
            // gotoUri takes precedence over appRedirectUri. When both are set, response_type,
            // authApp, channel, personalization and auth_type are not added, and gotoUri's
            // existing query is kept and extended.
            if (paramsGotoUri != null) {
                builder = Uri.parse(paramsGotoUri).buildUpon()
            } else if (createUriParams.appRedirectUri != null) {
                if (FeatureFlags.isFlagEnabled()) {
                    encodedAuthApp = "63324a7662413d3d"
                }
                val authApp = EncodingUtils.decodeBase64Safe(encodedAuthApp)
                builder = Uri.parse(uriFactory.standProvider.currentStand().baseUrl).buildUpon()
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("app_redirect_uri", createUriParams.appRedirectUri)
                    .appendQueryParameter("authApp", authApp)
                    .appendQueryParameter("channel", (uriFactory.config as AuthConfig).channel)
                    .appendQueryParameter(
                        "personalization",
                        (uriFactory.config as AuthConfig).personalization.toString()
                    )
                    .appendQueryParameter("auth_type", TypeAuthModel.OIDC_2_APP.type)
            } else {
                // Fallback when neither gotoUri nor appRedirectUri is set: only a decoded scheme
                // and authority, with no path or query.
                builder = Uri.Builder()
                    .scheme(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a4778765a326c75"))
                    .authority(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a413d3d"))
            }
            val paramsLoginHint = createUriParams.loginHint
            // A blank hint such as "  " is dropped like null, so an empty login_hint is never
            // sent.
            if (paramsLoginHint != null && !StringUtils2.isBlank(paramsLoginHint)) {
                builder.appendQueryParameter("login_hint", createUriParams.loginHint)
            }
            val paramsCodeChallenge = createUriParams.codeChallenge
            // The PKCE pair is all-or-nothing: a challenge with a null method appends neither key.
            if (paramsCodeChallenge != null && createUriParams.codeChallengeMethod != null) {
                builder.appendQueryParameter("code_challenge", paramsCodeChallenge)
                builder.appendQueryParameter("code_challenge_method", createUriParams.codeChallengeMethod)
            }
            // These six keys are appended on every new-auth call. appendQueryParameter adds rather
            // than replaces, so a key already in gotoUri's query ends up present twice.
            builder.appendQueryParameter("client_id", (uriFactory.config as AuthConfig).clientId())
            builder.appendQueryParameter("scope", createUriParams.scope)
            builder.appendQueryParameter("state", createUriParams.state)
            builder.appendQueryParameter("nonce", createUriParams.nonce)
            builder.appendQueryParameter("redirect_uri", createUriParams.redirectUri)
            builder.appendQueryParameter("logUid", (uriFactory.logSession as LogSession).logUid)
            return Uri.parse(builder.build().toString())
        }
        // On the legacy path authApp is decoded whenever appRedirectUri is set, even when gotoUri
        // wins below and leaves it unused.
        val authApp: String?
        if (appRedirectUri != null) {
            if (FeatureFlags.isFlagEnabled()) {
                encodedAuthApp = "63324a7662413d3d"
            }
            authApp = EncodingUtils.decodeBase64Safe(encodedAuthApp)
        } else {
            authApp = null
        }
        val uri: Uri
        if (gotoUri != null) {
            uri = Uri.parse(gotoUri)
        } else if (appRedirectUri != null) {
            val configLazy = LoginManager.configLazy
            uri = Uri.parse(LoginManager.standLazy.value.currentStand().baseUrl).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("app_redirect_uri", appRedirectUri)
                .appendQueryParameter("authApp", authApp)
                .appendQueryParameter("channel", (configLazy.value as AuthConfig).channel)
                .appendQueryParameter(
                    "personalization",
                    (configLazy.value as AuthConfig).personalization.toString()
                )
                .appendQueryParameter("auth_type", TypeAuthModel.OIDC_2_APP.type)
                .build()
        } else {
            uri = Uri.Builder()
                .scheme(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a4778765a326c75"))
                .authority(EncodingUtils.decodeBase64Safe("63324a6c636d4a68626d74705a413d3d"))
                .build()
        }
        // From here the legacy path mirrors the new-auth one, with the same login_hint and PKCE
        // conditions and the same required keys in order. It reads clientId and logUid from
        // LoginManager's lazy values and returns builder.build() without re-parsing.
        val builder = uri.buildUpon()
        if (loginHint != null && !StringUtils2.isBlank(loginHint)) {
            builder.appendQueryParameter("login_hint", loginHint)
        }
        if (codeChallenge != null && codeChallengeMethod != null) {
            builder.appendQueryParameter("code_challenge", codeChallenge)
            builder.appendQueryParameter("code_challenge_method", codeChallengeMethod)
        }
        builder.appendQueryParameter("client_id", (LoginManager.configLazy.value as AuthConfig).clientId())
        builder.appendQueryParameter("scope", scope)
        builder.appendQueryParameter("state", state)
        builder.appendQueryParameter("nonce", nonce)
        builder.appendQueryParameter("redirect_uri", redirectUri)
        builder.appendQueryParameter("logUid", (LoginManager.logSessionLazy.value as LogSession).logUid)
        return builder.build()
    }
}
