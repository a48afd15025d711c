// Stand-in for the Sber ID SDK's app-token repository: the Sber ID server is not rebuilt.
package org.koin.generated.DefaultKy

import sid.sdk.global.models.OIDCParams

/**
 * Answers every app-token request as failed, the way the SDK's requests answer when no response
 * comes (ConfigRepositoryImpl, FailedElkRepository): a [ScreenLoadException] with status -1, which
 * AppTokenService.handleError reports as AppTokenFailure and which keeps the stored token.
 */
class FailedAppTokenRepository : AppTokenRepository {

    override suspend fun request(appToken: String, params: OIDCParams): AppTokenResult =
        ScreenLoadException("Sber ID server is not available", -1, null)
}
