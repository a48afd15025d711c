/*
 * Requests a verification code for the phone with the SBER_ID method and turns each ResultState
 * handed to onResult into UI events on the shared view model. Loading switches the loading
 * indicator on. A Success whose AuthIssue has VERIFICATION status and carries a nonce, state and
 * codeChallenge starts a fresh observer coroutine for the issue id, posts OpenSberId and sets
 * verificationPending. Any other Success shows an error snackbar, and a Failure switches loading
 * off and picks a snackbar by error code. The captchaHandler job and the verificationPending flag
 * are state it shares with the rest of the view model.
 */
package app.auth.phoneinput

import androidx.lifecycle.viewModelScope
import app.auth.AuthMethod
import app.auth.AuthIssue
import app.core2.CrashReporter
import app.core2.ResultState
import app.user.UserSessionRepository
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class AuthBySberCoroutine(
    private val viewModel: AuthPhoneInputViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // SBER_ID requests never carry an authIssueId; phone goes into the OpenSberId event.
        viewModel.execute(block = {
            val interactor: UserSessionRepository = viewModel.userInteractor
            interactor.requestVerificationCode(phone, null, AuthMethod.SBER_ID)
        }, onResult = { p ->
                val result = p as ResultState<*>
                val loading = result is ResultState.Loading
                if (loading) {
                    // Loading only turns the indicator on; every later step is guarded by
                    // !loading, so nothing else runs for it.
                    viewModel.navigator.handleEvent(AuthPhoneInputEvent.LoadingChanged(true))
                } else if (result !is ResultState.Failure && result !is ResultState.Success) {
                    // States other than Loading, Failure and Success throw, as an exhaustive when
                    // over the result would.
                    throw NoWhenBranchMatchedException()
                }
                if (!loading && result !is ResultState.Failure) {
                    if (result !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The payload must be an AuthIssue; any other type fails this cast.
                    val token = result.data as AuthIssue
                    val strategy = token.status
                    val codeChallenge = token.codeChallenge
                    val state = token.state
                    val nonce = token.nonce
                    if (strategy != AuthIssue.Status.VERIFICATION) {
                        viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так."))
                    } else if (nonce != null && state != null && codeChallenge != null) {
                        val requestId = token.id
                        // The previous job is cancelled before it is replaced, so only one
                        // ObserveSberIdResultCoroutine watches an issue at a time; the new one
                        // runs in viewModelScope, not in the scope passed to invoke.
                        viewModel.captchaHandler?.cancel(null)
                        viewModel.captchaHandler = viewModel.viewModelScope.launch(
                            block = ObserveSberIdResultCoroutine(viewModel, requestId)
                        )
                        viewModel.postSingleEvents(AuthNavigationEvent.OpenSberId(phone, state, nonce, codeChallenge))
                        viewModel.verificationPending = true
                    } else {
                        // Reached when any of nonce, state or codeChallenge is null; toString
                        // records the missing ones as "null" in the extras.
                        viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так."))
                        viewModel.sendFlashCallEvent()
                        CrashReporter.recordError(
                            IllegalArgumentException("Заказали авторизацию по стратегии сбера, а данных к нему не получили"),
                            extras = mapOf(
                                "nonce" to nonce.toString(),
                                "state" to state.toString(),
                                "codeChallenge" to codeChallenge.toString()
                            )
                        )
                    }
                }
                if (!loading) {
                    if (result is ResultState.Failure) {
                        val parsedError = result.parsedError
                        viewModel.navigator.handleEvent(AuthPhoneInputEvent.LoadingChanged(false))
                        // Two fixed error codes show the temporary-block snackbar; every other
                        // code is reported and then shown as a generic error.
                        when (parsedError.code) {
                            "28427a10-e7a8-4542-9616-2497520b6139", "cb2c8913-7dcc-4736-bf82-6dcf9adb7fad" -> {
                                viewModel.postSingleEvents(AuthNavigationEvent.ShowUserTemporaryBlockedSnackbar)
                            }
                            else -> {
                                CrashReporter.recordError(
                                    parsedError, "Ошибка создания заявки на авторизацию - $parsedError"
                                )
                                viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так"))
                            }
                        }
                    } else if (result !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
        })
    }
}
