/*
 * Verifies an existing auth issue with the code returned by Sber ID sign-in, then continues
 * authorization. The code, a fixed redirect URI and the state value make up the verify request,
 * which runs through the view model's execute. On success, the returned issue id and the strategy
 * name go to AuthRequestCoroutine; any other result goes to ActionLambda2 with phoneNumber, as in
 * the legacy request path.
 */
package app.auth.phoneinput

import androidx.lifecycle.viewModelScope
import app.analytics.FormButtonAction
import app.auth.AuthIssue
import app.core2.ResultState
import app.lambdas.ActionLambda2
import kotlinx.coroutines.launch
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest

internal class VerifyBySberCoroutine(
    private val sberToken: String,
    private val sberId: String,
    private val viewModel: AuthPhoneInputViewModel,
    private val phoneNumber: String
) {

    suspend operator fun invoke() {
        val sberIdDto = PlatformAuthIssueVerifyRequest.SberId(
            code = sberToken,
            redirectUri = "galtano-sberid://sberid-callback",
            state = sberId,
        )
        with(viewModel.appAnalyticsManager) {
            dispatchAction(
                FormButtonAction(this, sberIdDto.strategyAnalyticName, false)
            )
        }
        viewModel.execute(
            block = {
                with(viewModel.userInteractor) {
                    appAnalyticsManager.dispatchAction(
                        FormButtonAction(appAnalyticsManager, sberIdDto.strategyAnalyticName, false)
                    )
                    // The auth issue (phoneNumber holds its id) is verified with the Sber code.
                    verifyAuthIssue(phoneNumber, sberIdDto)
                }
            },
            onResult = { result ->
                if (result is ResultState.Success) {
                    with(viewModel) {
                        viewModelScope.launch(
                            block = AuthRequestCoroutine(this, (result.value as AuthIssue).id, sberIdDto.strategyAnalyticName)
                        )
                    }
                } else {
                    ActionLambda2(viewModel, 3, phoneNumber).invoke(result)
                }
            }
        )
    }
}
