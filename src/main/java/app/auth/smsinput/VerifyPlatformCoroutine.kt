package app.auth.smsinput

import app.auth.sms.AuthSmsInputState
import app.lambdas.MultiActionLambda
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest

@Suppress("unused", "RedundantSuspendModifier")
internal suspend fun AuthSmsInputViewModel.verifyWithPlatformCoroutine(
    code: String,
    state: AuthSmsInputState,
) {
    // The code is checked against the current authIssueId, which each new-code request replaces.
    // The same request object also goes to MultiActionLambda.
    val request = PlatformAuthIssueVerifyRequest.JustCode(
        code = code,
        isAuthByCall = state.isAuthByCall
    )
    return execute(
        onResult = { MultiActionLambda(this, 5, request)(it) },
        block = {
            userInteractor.verifyAuthIssue(authIssueId, request)
        },
    )
}
