package org.koin.generated.DefaultKy

import sid.sdk.global.models.OIDCParams

class AppTokenController(
    val checkAppTokenUseCase: CheckAppTokenUseCase,
    val updateAppTokenUseCase: AppTokenService,
    private val deleteAppTokenUseCase: DeleteAppTokenUseCase,
    val appTokenToTransitUseCase: AppTokenToTransitUseCase,
    private val configInteractor: ConfigLoader,
    private val appTokenRamStorage: WebLinkStore,
    val ramStorage: WebLinkStore,
) {

    var token : kotlinx.coroutines.Job? = null

    /** A token check's result goes out on the app-token channel. */
    val tokenStatusConsumer: TokenStatusConsumer = TokenStatusConsumer { appTokenRamStorage.sendEvent(it) }

    fun hasAppToken(): Boolean = checkAppTokenUseCase.storage.load() != null

    /**
     * true only when config is not yet initialized and a REQUEST_CHECK event was sent.
     */
    fun requestAppTokenCheck(): Boolean =
        if (!configInteractor.configRamStorage.initialized.value) {
            appTokenRamStorage.sendEvent(AppTokenEvent.REQUEST_CHECK)
            true
        } else {
            false
        }

    /** Checks the stored app token; its status goes to [TokenStatusListener]. */
    fun checkAppTokenForValid() {
        checkAppTokenUseCase.invoke(TokenStatusListener(this))
    }

    /** Checks the app token and, when it must be refreshed or is missing, updates it for [oidcParams]. */
    fun updateAppToken(oidcParams: OIDCParams) {
        checkAppTokenUseCase.invoke(OidcTokenStatusHandler(this, oidcParams))
    }

    fun logout() {
        deleteAppTokenUseCase.invoke()
    }
}
