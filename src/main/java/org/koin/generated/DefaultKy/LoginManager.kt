package org.koin.generated.DefaultKy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import sid.sdk.auth.model.SIDResultModel
import sid.sdk.global.models.LinkInformation
import sid.sdk.init.LoginDataInfoVO
import sid.sdk.init.SID

/**
 * Sber ID sign-in through a login link: builds the link, opens it (Sber ID app, web view or Custom
 * Tab) and reads the result from the redirect. The state and nonce of the link that was opened are
 * kept, and a result counts only when its state matches and it carries a code.
 */
internal class LoginManager(
    private val context: Context,
    private val connectionDataInfoVO: LoginDataInfoVO,
    private val redirectUrls: List<String>,
    private val provideAppTokenSsoLite: () -> String?,
) {
    var expectedState: String? = null
    var expectedNonce: String? = null

    init {
        current = this
    }

    /** The login link: the stand's login address with the OIDC authorization parameters. */
    fun createLoginUri(
        scope: String,
        state: String,
        nonce: String,
        redirectUri: String,
        customTabRedirectUri: String? = null,
        codeChallenge: String? = null,
        codeChallengeMethod: String? = null,
        uriScheme: String? = null,
        loginHint: String? = null
    ): Uri? {
        val builder = Uri.parse(connectionDataInfoVO.loginUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
        connectionDataInfoVO.clientId?.let { builder.appendQueryParameter("client_id", it) }
        builder.appendQueryParameter("scope", scope)
            .appendQueryParameter("state", state)
            .appendQueryParameter("nonce", nonce)
            .appendQueryParameter("redirect_uri", redirectUri)
        codeChallenge?.let { builder.appendQueryParameter("code_challenge", it) }
        codeChallengeMethod?.let { builder.appendQueryParameter("code_challenge_method", it) }
        loginHint?.takeIf { it.isNotBlank() }?.let { builder.appendQueryParameter("login_hint", it) }
        return builder.build()
    }

    private fun keepStateAndNonce(uri: Uri) {
        expectedState = uri.getQueryParameter("state")
        expectedNonce = uri.getQueryParameter("nonce")
    }

    fun loginApp2App(window: Window, uriForLogin: Uri): Boolean? = loginApp2App(window.context, uriForLogin)

    /** Opens the link for whatever handles it (the Sber ID app when installed). */
    fun loginApp2App(context: Context, uri: Uri): Boolean {
        keepStateAndNonce(uri)
        return runCatching {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }.isSuccess
    }

    /** Opens the link in the SDK's web view activity. */
    fun loginWebView(activity: Activity, uri: Uri): Boolean {
        keepStateAndNonce(uri)
        return runCatching {
            activity.startActivity(activity.intentForSIDWebAuthActivity(uri))
        }.isSuccess
    }

    fun loginWithCustomTabs(context: Context, uri: Uri): Boolean {
        keepStateAndNonce(uri)
        return runCatching { CustomTabsIntent.Builder().build().launchUrl(context, uri) }.isSuccess
    }

    /** Re-login: the link opens through the partner SSO sheet, then its state and nonce are kept. */
    fun getOIDCData(activity: FragmentActivity, uri: Uri) {
        SID.AppToken.goToPartnerSSOReLogin(activity, LinkInformation(webLink = uri.toString()))
        keepStateAndNonce(uri)
    }

    /** Sign-in by phone: the link (with the phone as login hint) opens like an app-to-app login. */
    fun exchangeTelephoneToOIDC(context: Context, uri: Uri) {
        loginApp2App(context, uri)
    }

    private fun isSuccess(uri: Uri): Boolean =
        expectedState != null && expectedState == uri.getQueryParameter("state") &&
            uri.getQueryParameter("code") != null

    /** A web-view result that does not count as a sign-in. */
    fun isForget(uri: Uri): Boolean = !isSuccess(uri)

    /** The sign-in result carried by the redirect; state and nonce are cleared afterwards. */
    fun getIDAuthResult(uri: Uri): SIDResultModel {
        val result = SIDResultModel()
        result.isSuccess = isSuccess(uri)
        if (result.isSuccess == true) {
            result.state = uri.getQueryParameter("state")
            result.nonce = expectedNonce
            result.authCode = uri.getQueryParameter("code")
        } else {
            result.errorDescription = uri.getQueryParameter("error")
            result.errorCode = uri.getQueryParameter("error_code")
        }
        expectedState = null
        expectedNonce = null
        return result
    }

    companion object {
        private var current: LoginManager? = null

        /** The result in the intent's data read by the last created manager; empty without data. */
        fun handleIntent(intent: Intent): SIDResultModel {
            val data = intent.data ?: return SIDResultModel()
            return current?.getIDAuthResult(data) ?: SIDResultModel()
        }
    }
}
