package app.auth.phoneinput

import app.auth.AuthMethod
import app.lambdas.SwitchLambda
import app.user.UserSessionRepository

import kotlinx.coroutines.CoroutineScope

public class AuthBySberCoroutine(
    private val viewModel: AuthPhoneInputViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // SBER_ID requests never carry an authIssueId; only on success does SwitchLambda receive
        // phone.
        viewModel.execute(block = {
            val interactor: UserSessionRepository = viewModel.userInteractor
            interactor.requestVerificationCode(phone, null, AuthMethod.SBER_ID)
        }, onResult = { SwitchLambda(viewModel, 3, phone)(it) })
    }
}
