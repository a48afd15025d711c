/*
 * Opens the SSO flow one launch at a time. After optional URL validation it shows a bottom sheet,
 * then either checks for an app token first or goes straight to converting it for transit. The
 * launched flag blocks repeat calls until the sheet's reset action clears it.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import sid.sdk.global.models.LinkInformation

object SsoLauncher {

    @JvmField
    var launched = false

    val sessionManagerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SessionManagerProvider)

    val dialogFactoryLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DiContextProvider)

    val errorHandlerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ErrorHandlerProvider)

    @JvmStatic
    fun openSso(
        currentActivity: FragmentActivity,
        linkInformation: LinkInformation,
        openSsoOptions: SsoOptions,
    ) {
        if (launched) return
        // Only DEFAULT options require a valid web link. A blank or invalid link sends
        // InvalidUrlError and returns with launched still false.
        if (openSsoOptions == SsoOptions.DEFAULT) {
            val url = linkInformation.webLink
            if (url.isBlank() || !URLUtil.isValidUrl(url)) {
                (errorHandlerLazy.value as WebLinkStore).sendEvent(InvalidUrlError)
                return
            }
        }
        val fragmentManager = currentActivity.supportFragmentManager
        val fragment = PermissionBottomSheetFragment()
        // The flag is set before show, so any call arriving meanwhile returns early.
        launched = true
        fragment.resetFlagAction {
            launched = false
        }
        fragment.show(fragmentManager, "AppTokenTAG")
        val useCase = sessionManagerLazy.value
        val linkModel = LinkModelMapper(useCase, openSsoOptions)
        // LOGIN_FAILURE skips the token check even when no app token exists.
        if (!useCase.hasAppToken() && openSsoOptions != SsoOptions.LOGIN_FAILURE) {
            LogUtils.logInfo("APP_TOKEN", "goToPartnerSSO", false)
            useCase.checkAppTokenUseCase
                .invoke(AppTokenCheckCallback(useCase, linkInformation, linkModel))
            return
        }
        useCase.appTokenToTransitUseCase
            .invoke(true, linkInformation, linkModel)
    }
}
