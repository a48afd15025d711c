package app.lambdas

import app.auth.AuthIssue
import app.auth.phoneinput.AuthPhoneInputViewModel
import app.core2.CrashReporter
import app.core2.ResultState
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent

/**
 * A result callback; [kind] selects the body, [v] and [w] are what it captured.
 * 3: the answer to an auth issue request of the phone screen (v: the view model, w: the phone).
 */
class ActionLambda2(
    @JvmField val v: Any?,
    @JvmField val kind: Int,
    @JvmField val w: Any?
) : (ResultState<Any?>) -> Unit {
    override fun invoke(result: ResultState<Any?>) {
        when (kind) {
            3 -> {
                val viewModel = v as AuthPhoneInputViewModel
                val phone = w as String
                when (result) {
                    is ResultState.Loading -> viewModel.navigator.handleEvent(AuthPhoneInputEvent.LoadingChanged(true))
                    is ResultState.Success -> {
                        viewModel.navigator.handleEvent(AuthPhoneInputEvent.LoadingChanged(false))
                        val token = result.value as AuthIssue
                        // The code screen opens only for an issue that waits for its code.
                        if (token.status == AuthIssue.Status.VERIFICATION) {
                            viewModel.postSingleEvents(AuthNavigationEvent.NavigateSmsCodeInputForm(token.id, phone))
                        } else {
                            viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так."))
                        }
                    }
                    is ResultState.Failure -> {
                        viewModel.navigator.handleEvent(AuthPhoneInputEvent.LoadingChanged(false))
                        val parsedError = result.parsedError
                        when (parsedError.code) {
                            "28427a10-e7a8-4542-9616-2497520b6139", "cb2c8913-7dcc-4736-bf82-6dcf9adb7fad" ->
                                viewModel.postSingleEvents(AuthNavigationEvent.ShowUserTemporaryBlockedSnackbar)
                            else -> {
                                CrashReporter.recordError(parsedError, "Ошибка создания заявки на авторизацию - $parsedError")
                                viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так"))
                            }
                        }
                    }
                }
            }
        }
    }
}
