/*
 * Exposes twenty-one injected collaborators as read-only properties and adds four operations on
 * some of them. safeAppToken logs, then passes a SaveAuthTypeAction built from the token, the
 * model and the saveAppToken holder to me.g_2.d, together with a scope taken from that holder.
 * deleteAppToken and updateCallInformation forward straight to a tokenStorage. sendAuthInformation
 * reads the log UID, stores it and tracks an analytics event that carries it.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

internal class AuthCoordinator(
    subscribeToAuthEventsUseCase: AuthEventHolder,
    restoreAuthDataUseCase: RestoreAuthDataUseCase,
    clearAuthDataUseCase: AppStorages,
    setAuthUIDUseCase: AuthDependencies,
    createLoginUriUseCase: UriCreatorHolder,
    isSuccessAuthResultWebViewUseCase: SidAuthUriChecker,
    setStandUseCase: GeneralRamStorageHolder,
    loginWithIDUseCase: AuthFeatureHolder,
    getSeamlessUriSchemeUseCase: SidAuthFeaturesHolder,
    loginWithNativeWebViewUseCase: ContainerDependency10,
    reLoginAuthELKLiteUseCase: AuthFeaturesHolder,
    loginWithSBOnlineUseCase: LoginWithSBOnlineUseCase,
    loginWithSIDToCustomTabsUseCase: LoginRedirectHandler,
    getSIDAuthResultUseCase: SidAuthSuccessHolder,
    sendOtherAuthUseCase: SendOtherAuthUseCase,
    loginWithPhoneNumberUseCase: LoginWithPhoneNumberUseCase,
    loginApp2App: LoginApp2AppUseCase,
    setUserIDUseCase: StorageScopes,
    updateAppTokenCallInformationUseCase: TokenStorageHolder,
    saveAppTokenUseCase: AppStorageHolder,
    deleteAppTokenAuthUseCase: StorageTokenHolder
) {
    /**
     * Each property holds its constructor argument unchanged, under the parameter name without the
     * UseCase suffix, except loginApp2App, which keeps its name.
     */
    val subscribeToAuthEvents = subscribeToAuthEventsUseCase
    val restoreAuthData = restoreAuthDataUseCase
    val clearAuthData = clearAuthDataUseCase
    val setAuthUID = setAuthUIDUseCase
    val createLoginUri = createLoginUriUseCase
    val isSuccessAuthResultWebView = isSuccessAuthResultWebViewUseCase
    val setStand = setStandUseCase
    val loginWithID = loginWithIDUseCase
    val getSeamlessUriScheme = getSeamlessUriSchemeUseCase
    val loginWithNativeWebView = loginWithNativeWebViewUseCase
    val reLoginAuthELKLite = reLoginAuthELKLiteUseCase
    val loginWithSBOnline = loginWithSBOnlineUseCase
    val loginWithSIDToCustomTabs = loginWithSIDToCustomTabsUseCase
    val getSIDAuthResult = getSIDAuthResultUseCase
    val sendOtherAuth = sendOtherAuthUseCase
    val loginWithPhoneNumber = loginWithPhoneNumberUseCase
    val loginApp2App = loginApp2App
    val setUserID = setUserIDUseCase
    val updateAppTokenCallInformation = updateAppTokenCallInformationUseCase
    val saveAppToken = saveAppTokenUseCase
    val deleteAppTokenAuth = deleteAppTokenAuthUseCase

    fun safeAppToken(appToken: String, model: TypeAuthModel) {
        LogUtils.logInfo("APP_TOKEN", "safeAppToken", false, 12)
        val saveAppToken = saveAppToken
        // Arguments are evaluated left to right, so the cast runs first. If coroutineScopes is not
        // an SdkCoroutineScopes, it throws ClassCastException and no SaveAuthTypeAction is created
        // or passed on.
        me.g_2.d((saveAppToken.coroutineScopes as SdkCoroutineScopes).ramStorageToken(), null, null, SaveAuthTypeAction(appToken, model, saveAppToken, null), 3)
    }
    fun deleteAppToken() {
        deleteAppTokenAuth.tokenStorage.deleteAppToken()
    }
    fun updateCallInformation() {
        LogUtils.logInfo("APP_TOKEN", "updateAppTokenCallInformation", false, 12)
        updateAppTokenCallInformation.tokenStorage.updateCallInformation()
    }
    fun sendAuthInformation() {
        val setAuthUID = setAuthUID
        // The UID read here is both saved and placed in the event, so the stored value and the
        // tracked value are the same. A failed cast on authData or uidStorage stops the method
        // before anything is tracked.
        val logUid = (setAuthUID.authData as AuthDataSource).logUid
        (setAuthUID.uidStorage as AuthUidStorage).saveLogUid(logUid)
        val analytics = setAuthUID.analytics
        // Client ID and partner name come from the analytics parameters and device info from
        // SdkEnvironment. The log UID fills both of the last two positions.
        val event = AuthAnalyticsEvent(
            "SID",
            "app",
            "AUTH",
            (analytics.parameters as SdkParameters).clientId,
            SdkEnvironment.deviceInfo(),
            "android_1.8.15",
            (analytics.parameters as SdkParameters).partnerName(),
            logUid,
            logUid
        )
        analytics.tracker.track(event)
    }
}
