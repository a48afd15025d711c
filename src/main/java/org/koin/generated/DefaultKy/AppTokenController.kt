package org.koin.generated.DefaultKy

class AppTokenController(
    private val checkAppTokenUseCase: CheckAppTokenUseCase,
    private val updateAppTokenUseCase: AppTokenService,
    private val deleteAppTokenUseCase: DeleteAppTokenUseCase,
    private val appTokenToTransitUseCase: AppTokenToTransitUseCase,
    private val configInteractor: ConfigLoader,
    private val appTokenRamStorage: AppTokenState,
    private val ramStorage: AppTokenState,
) {

    var token : me.l0_2? = null

    /**
     * true only when config is not yet initialized and a REQUEST_CHECK event was sent.
     */
    fun requestAppTokenCheck(): Boolean =
        if (!configInteractor.configStorage.initialized.value) {
            appTokenRamStorage.sendEvent(AppTokenEvent.REQUEST_CHECK)
            true
        } else {
            false
        }
}
