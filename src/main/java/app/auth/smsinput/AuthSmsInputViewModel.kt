/*
 * Drives the SMS-code screen: it reads the issue id and phone from navigation arguments, feeds
 * each input change into the shared EventReducer, and starts verification once a full-length code
 * has been typed. The platform-auth flag picks the verification path: either the coroutine
 * verifyWithPlatformCoroutine, or the repository's verifyAuthIssue stream, whose errors go to
 * processError and whose results go to invalidateMessage. A verified authentication issue
 * continues in authSmsInputAuthCoroutine, while a registration issue posts navigation to sign-up.
 * Asking for a new code goes through the captcha screen when its flag is on, and onCaptchaResult
 * then resumes the request.
 */
package app.auth.smsinput

import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsTracker
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.errors.ParsedError
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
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
    val authStateHolder: EventReducer,
    internal val userInteractor: UserSessionRepository,
    private val appInfoProvider: RequiredHeadersProvider,
    internal val appAnalyticsManager: AnalyticsTracker,
    private val platformAuthFeatureFlag: PlatformAuthFlag,
    private val yandexCaptchaFeatureFlag: YandexCaptchaFlag,
    private val serviceHolder: ServiceHolder
) : BaseViewModel<AuthEffect>(state) {

    /**
     * Last code seen by onUserCodeInputChangeListener. It starts as null, so the first input always
     * counts as a change.
     */
    private var currentCode: CurrentCodeState? = null

    var authIssueId: String
    private val phone: String

    init {
        // NavArgsLazy builds the arguments with AuthSmsInputFragmentArgs.fromBundle, which throws
        // if either key is missing or null, so construction fails without both values.
        val args = NavArgsLazy(AuthSmsInputFragmentArgs::class, ArgsBundleProvider(this))
        authIssueId = args.value.authIssueId
        phone = args.value.phone

        // The flash-call flag sets isAuthByCall on the Init event and also decides whether the
        // countdown starts right away.
        val isLastAttemptToProofByFlashCall = userInteractor.flashCallFeatureFlag.isEnabled()
        authStateHolder.handle(
            AuthVerificationEvent.Init(
                userPhone = phone,
                isAuthByCall = isLastAttemptToProofByFlashCall
            )
        )

        // The countdown starts at construction only in flash-call mode, at 60 seconds after
        // TIMER_DURATION_IN_SECONDS is converted to Int.
        if (isLastAttemptToProofByFlashCall) {
            authStateHolder.handle(
                AuthVerificationEvent.TimerUpdate(
                    timer = TIMER_DURATION_IN_SECONDS.toInt()
                )
            )
        }
    }

    /**
     * Example with textFieldMaxLength 4: the input "12a345" filters to "12345" and truncates to
     * "1234". The field is updated to "1234", and because its length equals 4 and it differs from
     * the last code, verification starts.
     */
    fun onUserCodeInputChangeListener(textField: TextFieldValue, textFieldMaxLength: Int) {
        Timber.tag("AUTH_SMS").w("change_code")
        val defaultCode = textField.text
        // Keeps only matching characters, up to the maximum code length
        val filtered = defaultCode.asSequence().filter { it.isDigit() }
        val truncated = filtered.take(textFieldMaxLength).joinToString("")
        val newTextFieldValue = textField.copy(text = truncated)
        val currentAuthCode = newTextFieldValue.text
        authStateHolder.handle(AuthVerificationEvent.CodeTextFieldUpdate(newTextFieldValue))

        // Comparing against the last seen code means calls with unchanged text, such as when only
        // the cursor moved, do not send the same code for verification again.
        if (currentAuthCode != currentCode?.code) {
            currentCode = CurrentCodeState(currentAuthCode)

            // Only a code of exactly the maximum length triggers verification; shorter codes only
            // update the field.
            when (currentAuthCode.length) {
                textFieldMaxLength -> {

                    Timber.tag("AUTH_SMS").w("onUserCodeInputChangeListener: try_validate_code")
                    Timber.tag("AUTH_SMS").w("verifyAuthIssue")

                    if (platformAuthFeatureFlag.isEnabled()) {
                        // The reducer state is read before launching, so the coroutine gets the
                        // state as it was when the code was completed.
                        val currentState = authStateHolder.state.value
                        viewModelScope.launch {
                            verifyWithPlatformCoroutine(
                                currentAuthCode,
                                currentState,
                            )
                        }
                    } else {
                        // Without the platform flag, the stored authIssueId is verified through
                        // the repository stream.
                        userInteractor.verifyAuthIssue(
                            authIssueId,
                            currentAuthCode
                        )
                            .doOnError { processError(it) }
                            .subscribeSingle { invalidateMessage(it) }
                    }
                }
            }
        }
    }

    /** A wrong or expired code gets its own message; the code field is freed for another try. */
    private fun processError(error: Throwable) {
        // An error that is not a ParsedError, or that has a null or unlisted code, falls back to
        // the default message; only these two codes get specific messages.
        val message = when ((error as? ParsedError)?.code) {
            "8c54e887-b200-4c16-91fd-69395d0a97c1" -> AuthErrorMessage.WrongCodeErrorMessage
            "37ca6bf9-ce0f-41b8-a3c4-9438f121532c" -> AuthErrorMessage.TimesUpErrorMessage
            else -> AuthErrorMessage.DefaultErrorMessage
        }
        postSingleEvents(AuthEffect.ShowErrorSnackbar(message))
        authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequestFailed)
    }

    /** A verified issue signs in (authentication) or opens sign-up (registration); errors went to processError. */
    private fun invalidateMessage(result: Any?) {
        // Any result that is not an AuthIssueResponse, including null, is dropped without any
        // feedback.
        val response = result as? AuthIssueResponse ?: return
        when (response.getAuthIssueStatus()) {
            // The literal "sms" is passed in the phone parameter, so analytics records the channel
            // here rather than a number.
            AuthIssueResponse.AuthIssueStatus.AUTHENTICATION ->
                viewModelScope.launch { authSmsInputAuthCoroutine(authIssueId, "sms") }
            AuthIssueResponse.AuthIssueStatus.REGISTRATION ->
                postSingleEvents(AuthEffect.NavSignUp(authIssueId = authIssueId, strategyAnalyticName = "sms"))
            else -> postSingleEvents(AuthEffect.ShowErrorSnackbar(AuthErrorMessage.DefaultErrorMessage))
        }
    }

    /** The countdown shown until a new code may be asked for; the screen ticks it once a second. */
    fun onTimerChanged(timer: Int) {
        authStateHolder.handle(AuthVerificationEvent.TimerUpdate(timer))
    }

    /** A new code is sent after the captcha when that check is on, else at once. */
    fun onSendNewCodeClickListener() {
        if (yandexCaptchaFeatureFlag.isEnabled()) {
            postSingleEvents(AuthEffect.NavCaptcha())
        } else {
            // Without the captcha, the request goes out with a null token and the current state
            // snapshot.
            viewModelScope.launch { requestFlashCallCoroutine(phone, null, authStateHolder.state.value) }
        }
    }

    /** The captcha screen returns its token under CAPTCHA_RESULT_KEY; without one nothing is sent. */
    fun onCaptchaResult(bundle: Bundle) {
        // A bundle without this key returns early, and no request is sent.
        val token = bundle.getString("CAPTCHA_RESULT_KEY") ?: return
        viewModelScope.launch { requestFlashCallCoroutine(phone, token, authStateHolder.state.value) }
    }

    internal companion object {
        /**
         * Initial countdown length for flash-call mode, in seconds, converted to Int when it is
         * posted.
         */
        private const val TIMER_DURATION_IN_SECONDS = 60L
    }
}
