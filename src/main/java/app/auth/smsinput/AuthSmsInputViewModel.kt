package app.auth.smsinput

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsTracker
import app.auth.sms.AuthEffect
import app.auth.sms.AuthVerificationEvent
import app.compose.widgets.ServiceHolder
import app.core2.ArgsBundleProvider
import app.events2.EventReducer
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import ui.BaseViewModel
import feature.flags.PlatformAuthFlag
import feature.flags.YandexCaptchaFlag
import kotlinx.coroutines.launch
import timber.log.Timber

class AuthSmsInputViewModel(
    state: SavedStateHandle,
    private val eventReducer: EventReducer,
    internal val userInteractor: UserSessionRepository,
    private val appInfoProvider: RequiredHeadersProvider,
    private val appAnalyticsManager: AnalyticsTracker,
    private val platformAuthFeatureFlag: PlatformAuthFlag,
    private val yandexCaptchaFeatureFlag: YandexCaptchaFlag,
    private val serviceHolder: ServiceHolder
) : BaseViewModel<AuthEffect>(state) {

    /**
     * Last code seen by onCodeChanged. It starts as null, so the first input always counts as a
     * change.
     */
    private var currentCode: CurrentCodeState? = null

    private var authIssueId: String
    private val phone: String

    init {
        // Args go through fromBundle, so a missing or null authIssueId or phone makes construction
        // throw.
        val args = NavArgsLazy(AuthSmsInputFragmentArgs::class, ArgsBundleProvider(this))
        authIssueId = args.value.authIssueId
        phone = args.value.phone

        val isLastAttemptToProofByFlashCall = userInteractor.flashCallFeatureFlag.value
        eventReducer.onEvent(
            AuthVerificationEvent.Init(
                phone = phone,
                isLastAttemptToProofByFlashCall = isLastAttemptToProofByFlashCall
            )
        )

        // The 60-second timer starts only when the flash-call flag was set at creation, and only
        // after the Init event.
        if (isLastAttemptToProofByFlashCall) {
            eventReducer.onEvent(
                AuthVerificationEvent.TimerUpdate(
                    secondsRemains = TIMER_DURATION_IN_SECONDS.toInt()
                )
            )
        }
    }

    fun onCodeChanged(textField: TextFieldValue, textFieldMaxLength: Int) {
        Timber.tag("AUTH_SMS").w("change_code")
        val defaultCode = textField.text
        // Keeps only matching characters, up to the maximum code length
        val filtered = defaultCode.asSequence().filter { it.isDigit() }
        val truncated = filtered.take(textFieldMaxLength).joinToString("")
        val newTextFieldValue = textField.copy(text = truncated)
        val currentAuthCode = newTextFieldValue.text
        // Sent on every call, even when the digits are unchanged, so the field always shows the
        // filtered text.
        eventReducer.onEvent(AuthVerificationEvent.CodeTextFieldUpdate(newTextFieldValue))

        // Verification runs only when the digits differ from the last seen code and their length
        // is exactly textFieldMaxLength. Repeated calls with the same full code do not verify
        // again, and shorter codes only update currentCode.
        if (currentAuthCode != currentCode?.code) {
            currentCode = CurrentCodeState(currentAuthCode)

            when (currentAuthCode.length) {
                textFieldMaxLength -> {

                    Timber.tag("AUTH_SMS").w("onUserCodeInputChangeListener: try_validate_code")
                    Timber.tag("AUTH_SMS").w("verifyAuthIssue")

                    if (platformAuthFeatureFlag.value) {
                        // Captured before launching, so the coroutine uses the state as it was
                        // when the code was completed.
                        val currentState = eventReducer.state.value
                        viewModelScope.launch {
                            VerifyPlatformCoroutine(
                                currentAuthCode,
                                currentState,
                                this@AuthSmsInputViewModel
                            ).invoke()
                        }
                    } else {
                        subscribeSingle(
                            userInteractor.verifyAuthIssue(
                                authIssueId,
                                currentAuthCode
                            )
                                .doOnError { processError(it) }
                        ) { invalidateMessage(it) }
                    }
                }
            }
        }
    }

    internal companion object {
        private const val TIMER_DURATION_IN_SECONDS = 60L
    }
}
