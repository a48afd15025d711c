/*
 * Turns one callback argument into screen events, with the work chosen by kind. Kind 0 handles the
 * result of a new-code request for AuthSmsInputViewModel. It maps each ResultState to a
 * state-holder event and, on failure, a one-off snackbar effect. Any other kind adds lazy list
 * items for a list of SeldeNexLevelDomain. The three constructor fields are typed Any and cast
 * inside invoke to fit the kind, so the caller must pass matching values or invoke throws
 * ClassCastException.
 */
package app.auth.smsinput

import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthSmsInputState
import app.auth.sms.AuthVerificationEvent
import app.core2.CrashReporter
import app.core2.ResultState
import app.errors.ParsedError
import app.loyalty.ui.LazyRowItemContent
import app.loyalty.ui.LazyRowItemsProvider
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.sizing.AppStrings
import bonus.SeldeNexLevelDomain
import tokens.AuthToken2

/**
 * With kind 0, viewModel, state and extra are the view model, the input state and a string. With
 * any other kind, they are a list and two SeldeNexLevelDomain values.
 */
internal class AuthResultLambda(
    private val viewModel: Any,
    private val state: Any,
    private val extra: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The cast to ResultState<AuthToken2> checks only ResultState at runtime, so a wrong value
     * type fails later, when result.value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = viewModel as AuthSmsInputViewModel
                val authStateHolder = viewModel.authStateHolder
                val state = state as AuthSmsInputState
                val extra = extra as String
                val result = p1 as ResultState<AuthToken2>

                when (result) {
                    is ResultState.Failure -> {
                        // A Failure whose throwable is not a ParsedError throws here, before any
                        // event is sent.
                        val error = result.throwable as ParsedError

                        // Every failure code gets this event first, then exactly one snackbar
                        // effect from the branches below.
                        authStateHolder.onEvent(AuthVerificationEvent.NewCodeRequestFailed)

                        when (error.code) {
                            "a5dc0398-389e-40bd-9db0-770605a1bdd6",
                            "28427a10-e7a8-4542-9616-2497520b6139",
                            "cb2c8913-7dcc-4736-bf82-6dcf9adb7fad",
                            -> viewModel.postSingleEvents(AuthEffect.ShowUserTemporaryBlockedSnackbar)

                            "f796b183-f684-4bf1-a684-89d658a792c2",
                            ->
                                viewModel.postSingleEvents(
                                    AuthEffect.ShowErrorSnackbar(
                                        AuthErrorMessage.CustomErrorMessage(
                                            if (state.isAuthByCall) AppStrings.flashCallErrorText else AppStrings.smsErrorText,
                                        ),
                                    ),
                                )

                            else ->
                                viewModel.run {
                                    // Only codes not matched above are sent to CrashReporter; the
                                    // known codes just show a snackbar.
                                    CrashReporter.recordError(
                                        error,
                                        message = "Ошибка создания повторной заявки на авторизацию - $error",
                                    )
                                    viewModel.postSingleEvents(
                                        AuthEffect.ShowErrorSnackbar(AuthErrorMessage.DefaultErrorMessage),
                                    )
                                }
                        }
                    }

                    // Loading changes only the holder state and posts no effect.
                    ResultState.Loading -> viewModel.run {
                        authStateHolder.onEvent(AuthVerificationEvent.NewCodeRequesting)
                    }

                    is ResultState.Success -> viewModel.run {
                        val responseModel = result.value
                        // The token replaces authIssueId, which verifyWithPlatformCoroutine later
                        // sends with the entered code.
                        viewModel.authIssueId = responseModel.token
                        // extra is the string carried by NewCodeRequested, together with the
                        // call-or-SMS flag.
                        authStateHolder.onEvent(AuthVerificationEvent.NewCodeRequested(extra, state.isAuthByCall))
                    }
                }
            }
            else -> {
                val pagerState = viewModel as List<SeldeNexLevelDomain>
                val modifier = state as SeldeNexLevelDomain
                val coroutineScope = extra as SeldeNexLevelDomain
                val seldeNexLevelDomainList = p1 as LazyListScope
                // One item per list element, so a list of 3 gives indexes 0 to 2. A null key makes
                // items keyed by position. Each item gets its own element plus the same two shared
                // values.
                val n = pagerState.size
                seldeNexLevelDomainList.items(count = n, key = null, contentType = LazyRowItemsProvider(pagerState)) { index ->
                    LazyRowItemContent(
                        pagerState = pagerState[index],
                        modifier = modifier,
                        coroutineScope = coroutineScope,
                    )
                }
            }
        }
    }
}
