/*
 * Sends the entered code to verify the current auth issue and reacts to the outcome. onResult runs
 * three checks on the same outcome in turn: Success handling first, then Failure handling, then
 * the Loading event. Loading yields only AuthVerificationRequested, and any subtype other than
 * these three throws NoWhenBranchMatchedException. On success, the issue status picks between
 * starting authSmsInputAuthCoroutine, posting NavSignUp, or showing the default error. On failure,
 * it shows a mapped message, logs the error_sms analytics event, may navigate back to phone entry,
 * and ends with AuthVerificationRequestFailed.
 */
package app.auth.smsinput

import app.auth.sms.AuthSmsInputState
import androidx.lifecycle.viewModelScope
import app.auth.AuthIssue
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthVerificationEvent
import app.core2.ResultState
import app.errors.GenericError
import app.errors.ParsedError
import android.os.Bundle
import app.shared.MiscUtils
import kotlinx.coroutines.launch
import logging.Logger as Logger2
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest

@Suppress("unused", "RedundantSuspendModifier")
internal suspend fun AuthSmsInputViewModel.verifyWithPlatformCoroutine(
    code: String,
    state: AuthSmsInputState,
) {
    // The code is checked against the current authIssueId, which each new-code request replaces.
    // The same request object is also read by the result handler.
    val request = PlatformAuthIssueVerifyRequest.JustCode(
        code = code,
        isAuthByCall = state.isAuthByCall
    )
    // The block reads authIssueId when it runs, so it sends whatever id the latest successful code
    // request stored.
    return execute(
        onResult = {
            val outcome = it as ResultState<*>
            if (outcome !is ResultState.Loading &&
                outcome !is ResultState.Failure
            ) {
                // Inside this if, outcome is neither Loading nor Failure, so anything other than
                // Success throws.
                if (outcome !is ResultState.Success) throw NoWhenBranchMatchedException()
                // The generic type is erased, so this cast is the only check that the value is an
                // AuthIssue.
                val auth = outcome.value as AuthIssue
                with(Logger2.broadcaster) {
                    setThreadTag("AUTH_SMS_PLATFORM_VERIFY")
                    logWarning("verifyAuthIssue, status: ${auth.status.code}")
                }

                // Routing uses the enum's ordinal position, not its name, so reordering the status
                // constants changes the routing. For example, ordinal 2 signs in, 3 goes to
                // sign-up, and 0 shows the default snackbar.
                when (auth.status.ordinal) {
                    2 -> {
                        val strategyAnalyticName = request.strategyAnalyticName
                        // launch starts the sign-in coroutine in viewModelScope without onResult
                        // waiting for it to finish.
                        viewModelScope.launch { authSmsInputAuthCoroutine(auth.id, strategyAnalyticName) }
                    }
                    3 -> {
                        postSingleEvents(
                            AuthEffect.NavSignUp(
                                authIssueId = auth.id,
                                strategyAnalyticName = request.strategyAnalyticName
                            )
                        )
                    }
                    else -> {
                        postSingleEvents(
                            AuthEffect.ShowErrorSnackbar(
                                AuthErrorMessage.DefaultErrorMessage
                            )
                        )
                    }
                }
            }
            if (outcome !is ResultState.Loading) {
                // Reached for Failure and Success only. Success does nothing here because the
                // first block already handled it.
                when (outcome) {
                    is ResultState.Failure -> {
                        val error = outcome.throwable as ParsedError
                        // Only these two codes get their own messages; every other code falls back
                        // to the default message.
                        val message = when (error.code) {
                            "8c54e887-b200-4c16-91fd-69395d0a97c1" -> AuthErrorMessage.WrongCodeErrorMessage
                            "37ca6bf9-ce0f-41b8-a3c4-9438f121532c" -> AuthErrorMessage.TimesUpErrorMessage
                            else -> AuthErrorMessage.DefaultErrorMessage
                        }
                        postSingleEvents(
                            AuthEffect.ShowErrorSnackbar(
                                errorMsg = message
                            )
                        )
                        val analytics = appAnalyticsManager
                        analytics.dispatchAction {
                            val bundle = Bundle()
                            // error.message, or an empty string when it is null, is passed as
                            // error_name through putNonEmptyString.
                            MiscUtils.putNonEmptyString("error_name", error.message.orEmpty(), bundle)
                            analytics.firebaseLogger.logEvent(bundle, "error_sms")
                        }
                        // The user goes back to phone entry for any non-GenericError, or for a
                        // GenericError with this one code. Other GenericError codes keep the user
                        // on the code screen.
                        if (error !is GenericError ||
                            error.code == "fe2d9094-2d6c-4c6d-ab13-ec9419995711"
                        ) {
                            with(Logger2.broadcaster) {
                                setThreadTag("AUTH_PLATFORM_VERIFY")
                                logWarning("sign_in_error_nav_back")
                            }
                            postSingleEvents(AuthEffect.NavBackToEnterPhone)
                        }
                        // The Failed state is set last, after the snackbar, the analytics event
                        // and any navigation have been posted.
                        authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequestFailed)
                    }
                    is ResultState.Success -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            if (outcome is ResultState.Loading) {
                // Loading is the only outcome that sends AuthVerificationRequested.
                authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequested)
            } else if (outcome !is ResultState.Failure && outcome !is ResultState.Success) {
                throw NoWhenBranchMatchedException()
            }
        },
        block = {
            userInteractor.verifyAuthIssue(authIssueId, request)
        },
    )
}
