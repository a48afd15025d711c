/*
 * Requests a verification code for the phone inside viewModel.execute, using FLASH_CALL when the
 * interactor's flash-call flag reads true and SMS otherwise. The request's result states are
 * handed to the ActionLambda2 built here.
 */
package app.auth.phoneinput

import app.auth.AuthMethod
import app.lambdas.ActionLambda2
import app.user.UserSessionRepository

import kotlinx.coroutines.CoroutineScope

public class AuthByPlatformCoroutine(
    private val viewModel: AuthPhoneInputViewModel,
    private val phone: String,
    private val authIssueId: String?
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read inside the block, so each run uses its current value, and a non-Boolean
        // value fails the cast before any request is sent.
        viewModel.execute(block = {
            val interactor: UserSessionRepository = viewModel.userInteractor
            // Flash call is used when the feature flag is on, SMS otherwise
            val method: AuthMethod = (if (interactor.flashCallFeatureFlag.get() as Boolean) AuthMethod.FLASH_CALL else AuthMethod.SMS)
            interactor.requestVerificationCode(phone, authIssueId, method)
        }, onResult = ActionLambda2(viewModel, 3, phone))
    }
}
