package app.auth.phoneinput

import app.analytics.FormButtonAction
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest

/**
 * Verifies a phone number through Sber ID and hands the resulting session to the view model.
 */
internal class VerifyBySberCoroutine(
    private val sberToken: String,
    private val sberId: String,
    private val viewModel: AuthPhoneInputViewModel,
    private val phoneNumber: String
) {

    suspend operator fun invoke() {
        val sberIdDto = PlatformAuthIssueVerifyRequest.SberId(
            token = sberToken,
            redirectUri = "shopapp-sberid://sberid-callback",
            sberId = sberId,
        )
        // Sends the form analytics event before the request starts, tagged with the same strategy
        // name as the later session handling.
        with(viewModel.appAnalyticsManager) {
            dispatchAction(
                FormButtonAction(
                    javascriptEvent = this,
                    formName = sberIdDto.strategyAnalyticName,
                    isAuth = false,
                )
            )
        }
        viewModel.execute(
            block = {
                with(viewModel.userInteractor) {
                    appAnalyticsManager.dispatchAction(
                        FormButtonAction(
                            javascriptEvent = appAnalyticsManager,
                            formName = sberIdDto.strategyAnalyticName,
                            isAuth = false,
                        )
                    )
                    // The phone number goes with the Sber token so that the server can verify both
                    // together.
                    authRemoteSource.verifySberId(phoneNumber, sberIdDto)
                }
            },
            onSuccess = { loginResultDto ->
                with(viewModel) {
                    // The strategy name is passed on so that session handling records the same
                    // method as the analytics events.
                    handleUserSessionInfo(
                        userSessionInfoDto = loginResultDto.sessionInfo,
                        phoneNumber = phoneNumber,
                        forbiddenInnsDto = loginResultDto.forbiddenInns,
                        authIssueVerifyStrategy = sberIdDto.strategyAnalyticName
                    )
                }
            }
        )
    }
}
