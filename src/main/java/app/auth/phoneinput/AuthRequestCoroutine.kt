/*
 * Refreshes the session for a phone and maps each ResultState from viewModel.execute to UI and
 * analytics. A Success logs a LoginEvent with the returned string and navigates to NavSuccessAuth.
 * An Error shows a snackbar built from the parsed error, tracks a failed click and turns loading
 * off. Loading states trigger nothing here.
 */
package app.auth.phoneinput

import app.analytics.AnalyticsTracker
import app.analytics.LoginEvent
import app.core2.ResultState
import app.errors.ParsedError
import app.navigation3.SnackbarEvent
import app.snackbar.SnackbarType
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent

import kotlinx.coroutines.CoroutineScope

public class AuthRequestCoroutine(
    private val viewModel: AuthPhoneInputViewModel,
    private val phone: String,
    private val authIssueId: String
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // Refreshes the session for phone; authIssueId is the mode the login event reports.
        viewModel.execute(block = { viewModel.userInteractor.refreshSession(phone) }, onResult = { param ->
                val mode = authIssueId
                val result = param as ResultState<*>
                val isLoading = result is ResultState.Loading

                if (!isLoading && result !is ResultState.Error) {
                    if (result !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The success payload must be a String; it becomes the LoginEvent's value.
                    val value = result.value as String
                    val tracker = viewModel.appAnalyticsManager
                    // The LoginEvent is built and invoked inside the lambda given to
                    // dispatchAction.
                    tracker.dispatchAction { LoginEvent(tracker, value, mode, true).invoke() }
                    viewModel.postSingleEvents(AuthNavigationEvent.NavSuccessAuth)
                }

                if (!isLoading) {
                    if (result is ResultState.Error) {
                        // The error must be a ParsedError; the same object supplies the snackbar
                        // text through HttpErrorMapper and the message sent to trackButtonClick.
                        val parsedError = result.error as ParsedError
                        viewModel.showSnackbar(
                            SnackbarEvent(app.network.HttpErrorMapper.messageOf(parsedError), SnackbarType.ERROR)
                        )
                        AnalyticsTracker.trackButtonClick(viewModel.appAnalyticsManager, false, parsedError.message, mode)
                        // Only the error path switches loading off here.
                        viewModel.navigator.handleEvent(AuthPhoneInputEvent.LoadingChanged(false))
                    } else if (result !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                }
        })
    }
}
