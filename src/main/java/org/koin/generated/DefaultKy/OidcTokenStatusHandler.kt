/*
 * When the app token needs a refresh or is missing, this starts an update with the OIDC params on
 * the use case's IO scope; every other status is ignored.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.OIDCParams

internal class OidcTokenStatusHandler(
    private val controller: AppTokenController,
    private val oidcParams: OIDCParams
) : (TokenStatus) -> Unit {
    override fun invoke(tokenStatus: TokenStatus) {
        when (tokenStatus) {
            is TokenRefreshRequired, is TokenMissing -> {
                val updateAppTokenUseCase = controller.updateAppTokenUseCase
                // invoke returns right away, and the update runs later on that scope.
                updateAppTokenUseCase.coroutineScopes.ioScope.launch {
                    org.koin.generated.DefaultKy.AppTokenInfoUpdater(updateAppTokenUseCase, oidcParams).invoke(this)
                }
            }

            else -> {}
        }
    }

}
