/*
 * Loads the stored app token, requests fresh token information with it and the OIDC params, and
 * hands the outcome to the service's success or error handler. Every path that reaches the request
 * also logs its result. When no record or no token is stored, it only sends NothingEvent to the
 * RAM storage and stops.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import sid.sdk.global.models.OIDCParams

/**
 * Вызывает метод получения токена приложения [AppTokenModel] и раздаёт результат
 * @see AppTokenResult
 * */
class AppTokenInfoUpdater(
    val service: AppTokenService,
    val params: OIDCParams,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        val searchResultConfig = service.storageAppToken
        val magicMethod = searchResultConfig.load()

        val bFormatter = magicMethod?.token
        // A missing record and a record without a token both end here, so the repository is never
        // asked with a null token.
        if (magicMethod == null || bFormatter == null) {
            LogUtils.logInfo(
                tag = "APP_TOKEN",
                message = "setAppTokenInformation - null",
            )
            service.storageRam.sendEvent(NothingEvent)
            return
        }

        val jsonOrNull = service.repositoryAppToken
        val afunctorDto = jsonOrNull.request(bFormatter, params)
        // A result that is neither AppTokenSuccess nor ScreenLoadException reaches no handler and
        // is only logged below.
        if (afunctorDto is AppTokenSuccess<*>) {
            service.handleSuccess(afunctorDto, magicMethod)
        } else if (afunctorDto is ScreenLoadException) {
            service.handleError(afunctorDto, magicMethod)
        }

        LogUtils.logInfo(
            tag = "APP_TOKEN",
            message = "setAppTokenInformation updateResult - $afunctorDto, code - ${afunctorDto.code}",
        )
    }
}
