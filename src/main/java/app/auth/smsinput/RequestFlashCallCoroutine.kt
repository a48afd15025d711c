/*
 * Requests a new verification code for a phone through execute, choosing flash call or SMS from
 * state.isAuthByCall. Each ResultState it gets back becomes a state-holder event and, on failure,
 * a snackbar effect. On success it stores the returned issue id in authIssueId, which
 * verifyWithPlatformCoroutine then uses. The failure mapping matches kind 0 of AuthResultLambda,
 * but this one calls authStateHolder.handle instead of onEvent.
 */
package app.auth.smsinput

import app.auth.sms.AuthSmsInputState
import app.auth.AuthMethod
import app.auth.AuthIssue
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthVerificationEvent
import app.core2.CrashReporter
import app.core2.ResultState
import app.errors.ParsedError
import app.ui.sizing.AppStrings

@Suppress("unused", "RedundantSuspendModifier")
internal suspend fun AuthSmsInputViewModel.requestFlashCallCoroutine(
    phone: String,
    verificationId: String?,
    state: AuthSmsInputState,
) {
    return execute(
        onResult = {
            val result = it as ResultState<AuthIssue>

            when (result) {
                is ResultState.Failure -> {
                    // A non-ParsedError throwable throws ClassCastException here, so no Failed
                    // event is sent for it.
                    val error = result.throwable as ParsedError

                    // The Failed event comes before the snackbar for every error code.
                    authStateHolder.handle(AuthVerificationEvent.NewCodeRequestFailed)

                    // The three listed codes share the temporary-block snackbar. The single code
                    // after them gets a custom text chosen by the same isAuthByCall flag that
                    // picked the request method.
                    when (error.code) {
                        "a5dc0398-389e-40bd-9db0-770605a1bdd6",
                        "28427a10-e7a8-4542-9616-2497520b6139",
                        "cb2c8913-7dcc-4736-bf82-6dcf9adb7fad",
                        -> postSingleEvents(AuthEffect.ShowUserTemporaryBlockedSnackbar)

                        "f796b183-f684-4bf1-a684-89d658a792c2",
                        ->
                            postSingleEvents(
                                AuthEffect.ShowErrorSnackbar(
                                    AuthErrorMessage.CustomErrorMessage(
                                        if (state.isAuthByCall) AppStrings.flashCallErrorText else AppStrings.smsErrorText,
                                    ),
                                ),
                            )

                        else ->
                            run {
                                // Only codes not matched above reach CrashReporter, and the user
                                // still sees the default message.
                                CrashReporter.recordError(
                                    error,
                                    message = "Ошибка создания повторной заявки на авторизацию - $error",
                                )
                                postSingleEvents(
                                    AuthEffect.ShowErrorSnackbar(AuthErrorMessage.DefaultErrorMessage),
                                )
                            }
                    }
                }

                is ResultState.Loading -> run {
                    // Loading posts no effect; it only moves the holder into the requesting state.
                    authStateHolder.handle(AuthVerificationEvent.NewCodeRequesting)
                }

                is ResultState.Success -> run {
                    val responseModel = result.value
                    // The id of the new issue replaces any earlier authIssueId, so a code entered
                    // after this is checked against the latest request.
                    authIssueId = responseModel.id
                    // The phone number goes into the NewCodeRequested event.
                    authStateHolder.handle(AuthVerificationEvent.NewCodeRequested(phone, state.isAuthByCall))
                }
            }
        },
        block = {
            userInteractor.requestVerificationCode(
                phoneNumber = phone,
                verificationId = verificationId,
                verificationCodeMethod = when {
                    // The request method and the error text both follow isAuthByCall, so they stay
                    // consistent: true gives FLASH_CALL, false gives SMS.
                    state.isAuthByCall -> AuthMethod.FLASH_CALL
                    else -> AuthMethod.SMS
                }
            )
        },
    )
}
