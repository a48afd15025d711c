package org.koin.generated.DefaultKy

import me.B_2
import sid.sdk.global.models.OIDCParams

/**
 * Вызывает метод получения токена приложения [AppTokenModel] и раздаёт результат
 * @see AppTokenResult
 * */
class AppTokenInfoUpdater(
    val service: AppTokenService,
    val params: OIDCParams,
) : suspend (B_2) -> Unit {
    /**
     * Fetches the app token model and passes the request result on to the service.
     */
    override suspend fun invoke(p0: B_2) {
        val searchResultConfig = AppTokenService.serviceOne(service)
        val magicMethod = (searchResultConfig as TokenResponse).bind() as AppTokenModel?

        val bFormatter = magicMethod?.drawCenteredWave()
        // A missing model or a null drawCenteredWave result stops here. The call logs, sends
        // NothingEvent and makes no request.
        if (magicMethod == null || bFormatter == null) {
            LogUtils.logInfo(
                category = "APP_TOKEN",
                message = "setAppTokenInformation - null",
            )
            (AppTokenService.state(service) as EventStateHolder).sendEvent(NothingEvent)
            return
        }

        val jsonOrNull = AppTokenService.api(service)
        val afunctorDto = (jsonOrNull as TokenRequester).request(bFormatter, params) as AppTokenResult
        // Only AppTokenSuccess and ScreenLoadException update the service. Any other result is
        // only logged.
        if (afunctorDto is AppTokenSuccess) {
            AppTokenService.updateSuccess(service, afunctorDto, magicMethod)
        } else if (afunctorDto is ScreenLoadException) {
            AppTokenService.updateError(service, afunctorDto, magicMethod)
        }

        LogUtils.logInfo(
            category = "APP_TOKEN",
            message = "setAppTokenInformation updateResult - $afunctorDto, code - ${afunctorDto.code()}",
        )
    }
}
