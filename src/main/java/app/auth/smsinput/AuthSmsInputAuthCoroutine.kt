/*
 * Extension on the SMS-input view model that runs the session refresh through execute and turns
 * its outcome into screen effects, analytics and reducer events. On success it posts navigation to
 * the signed-in flow. On failure it always shows the default error snackbar and marks the
 * verification request as failed, and some failures also send the user back to phone entry.
 */
package app.auth.smsinput

import app.analytics.AnalyticsTracker
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthVerificationEvent
import app.core2.ResultState
import app.errors.GenericError
import app.errors.ParsedError
import logging.Logger

/**
 * Refreshes the session for authIssueId. The result is reported to analytics with the phone as
 * its source.
 */
suspend fun AuthSmsInputViewModel.authSmsInputAuthCoroutine(
    authIssueId: String,
    phone: String
) {
    execute(
        onResult = { result ->
            when (result) {
                is ResultState.Loading -> Unit
                is ResultState.Success -> {
                    val token = result.value as String
                    Logger.setThreadTag("AUTH_PLATFORM")
                    Logger.logWarning("Auth_Success")
                    // The true flag marks success, and the token fills the slot where the failure
                    // branch passes the error message.
                    AnalyticsTracker.trackButtonClick(appAnalyticsManager, true, token, phone)
                    postSingleEvents(AuthEffect.NavSuccessAuth)
                }
                is ResultState.Failure -> {
                    val parsedError = result.throwable as ParsedError
                    postSingleEvents(AuthEffect.ShowErrorSnackbar(AuthErrorMessage.DefaultErrorMessage))
                    AnalyticsTracker.trackButtonClick(appAnalyticsManager, false, parsedError.message, phone)
                    // Back navigation happens for every failure that is not a GenericError, and
                    // for a GenericError only when its code equals this one value; other
                    // GenericErrors keep the user on this screen.
                    if (parsedError !is GenericError || parsedError.code == "fe2d9094-2d6c-4c6d-ab13-ec9419995711") {
                        Logger.setThreadTag("AUTH_PLATFORM")
                        Logger.logWarning("sign_in_error_nav_back")
                        postSingleEvents(AuthEffect.NavBackToEnterPhone)
                    }
                    authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequestFailed)
                }
            }
        },
        block = {
            userInteractor.refreshSession(
                authIssueId
            )
        },
    )
}
