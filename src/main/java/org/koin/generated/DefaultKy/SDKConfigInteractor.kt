package org.koin.generated.DefaultKy

import android.net.Uri

/**
 * The SDK's configuration. No remote configuration is loaded in this build, so the defaults apply:
 * sign-in runs through LoginManager (isNewAuth = false).
 */
class SDKConfigInteractor {

    class AuthConfig(val isNewAuth: Boolean = false)

    class SdkConfig(val authConfig: AuthConfig = AuthConfig())

    private val sdkConfig = SdkConfig()

    fun getSdkConfig(): SdkConfig = sdkConfig

    /** The seamless-login scheme carried by [uri] in the parameter the SDK names (empty when absent). */
    fun getAutoAuthings(uri: Uri): String =
        uri.getQueryParameter(EncodingUtils.decodeBase64Safe("63324a6c636b6c45556d566b61584a6c5933513d")).orEmpty()
}
