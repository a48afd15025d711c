/*
 * Handles the phone-input auth screen. Each keystroke is reduced to digits, validated and sent as
 * an event to the store held in navigator. That store's state is the only place the phone is kept,
 * and requestPhone reads it back from there. The sign-in buttons launch coroutine objects in
 * viewModelScope, and the backup path uses two flags to choose between a legacy request, a direct
 * platform request and captcha navigation. The companion's formatPhone and digitsOnly are pure
 * helpers that both validation and request building rely on.
 */
package app.auth.phoneinput

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.compose.widgets.ServiceHolder
import app.user.RequiredHeadersProvider as BaseAppInfoProvider
import app.user.UserSessionRepository
import app.auth.AuthIssue
import app.core2.ResultState
import app.lambdas.ActionLambda2
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent
import feature.flags.FlashCallFlag
import feature.flags.PlatformAuthFlag
import feature.flags.YandexCaptchaFlag
import featureflags.FeatureFlagStore
import flows.MainActivityFlows
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.ResourceProvider as BaseResourceProvider
import ui.BaseViewModel
import validation.PhoneValidationResult

class AuthPhoneInputViewModel(
    savedState: SavedStateHandle,
    val navigator: FeatureFlagStore,
    private val resourceProvider: BaseResourceProvider,
    internal val userInteractor: UserSessionRepository,
    private val appInfoProvider: BaseAppInfoProvider,
    private val platformAuthFeatureFlag: PlatformAuthFlag,
    private val yandexCaptchaFeatureFlag: YandexCaptchaFlag,
    internal val appAnalyticsManager: AnalyticsTracker,
    val mainActivityFlows: MainActivityFlows,
    private val flashCallFeatureFlag: FlashCallFlag,
    val networkSettings: ServiceHolder
) : BaseViewModel<AuthNavigationEvent>(savedState) {

    /**
     * Holds the job of the last Sber ID launch so that a repeated tap can cancel it first; the
     * other launches in this class are not kept.
     */
    var captchaHandler: Job? = null

    /** Set while the Sber ID sign-in is open; OnResumeCoroutine reports it if no result came back. */
    var verificationPending: Boolean = false

    /** The phone as the request sends it: "7" and the ten digits of the field. */
    private fun requestPhone(): String = "7" + digitsOnly(navigator.state.value.phone.text)

    fun onPhoneTextInput(newPhone: TextFieldValue) {
        val digits = digitsOnly(newPhone.text)
        // Length is checked before format, so formatPhone always gets exactly ten digits here. For
        // "9161234567" it returns "+7 916 123-45-67" and the result is OK, while "8161234567"
        // comes back without the prefix and gives WRONG_FORMAT.
        val validationResult = when {
            digits.isEmpty() -> PhoneValidationResult.EMPTY_PHONE
            digits.length < 10 -> PhoneValidationResult.PHONE_TOO_SHORT
            digits.length > 10 -> PhoneValidationResult.PHONE_TOO_LONG
            formatPhone(digits).startsWith("+7 ") -> PhoneValidationResult.OK
            else -> PhoneValidationResult.WRONG_FORMAT
        }
        navigator.handleEvent(AuthPhoneInputEvent.NewPhoneEntered(newPhone, validationResult))
    }

    fun onPhoneInputClear() {
        onPhoneTextInput(TextFieldValue(""))
    }

    fun onSberIdBtnClick() {
        captchaHandler?.cancel()
        captchaHandler = viewModelScope.launch(block = AuthBySberCoroutine(this, requestPhone()))
    }

    /**
     * Platform auth off: the legacy request with a CSRF token; platform auth on: the auth issue
     * is created at once, or the captcha page opens first when the captcha flag is on.
     */
    fun requestAuthByBackupStrategy() {
        if (!platformAuthFeatureFlag.isEnabled()) {
            // requestPhone is read again inside the callback, so an edit made while the request is
            // in flight changes the number passed on with the result; a Throwable result becomes
            // Failure and any other value becomes Success.
            userInteractor.requestPhoneVerification(requestPhone()).subscribeSingle { result ->
                ActionLambda2(this, 3, requestPhone()).invoke(
                    if (result is Throwable) ResultState.Failure<AuthIssue>(result) else ResultState.Success(result)
                )
            }
        } else if (!yandexCaptchaFeatureFlag.isEnabled()) {
            onMainAuthBtnClick()
        } else {
            postSingleEvents(AuthNavigationEvent.NavCaptcha())
        }
    }

    /** Requests the code by SMS or flash call; after a passed captcha too. */
    fun onMainAuthBtnClick() {
        viewModelScope.launch(block = AuthByPlatformCoroutine(this, requestPhone(), null))
    }

    fun sendFlashCallEvent() {
        // With the flag off no event is sent and the screen state stays as it was.
        if (flashCallFeatureFlag.isEnabled()) {
            navigator.handleEvent(
                AuthPhoneInputEvent.ShowAdditionalStrategy()
            )
        }
    }

    fun onResume() {
        viewModelScope.launch(block = OnResumeCoroutine(this))
    }

    companion object {

        fun formatPhone(phone: String): String {
            val fullMask = "+7 ___ ___-__-__"
            val mask = fullMask.substring(3) // remove "+7 "
            val digitsBySpaces = mask.indices.filter { mask[it] != '_' }.toSet()
            val pureInput = digitsOnly(phone)
            // The mask has ten underscores, so only input of exactly ten digits is formatted;
            // anything else is returned as bare digits.
            val digitsAvailable = pureInput.length == mask.count { it == '_' }

            if (!digitsAvailable) return pureInput

            var index = 0
            var ready = ""
            // Before each digit the separators at mask positions 3, 7 and 10 are copied in, so
            // "9161234567" builds "916 123-45-67".
            pureInput.forEach { char ->
                while (index in digitsBySpaces) {
                    ready += mask[index]
                    index++
                }
                ready += char

                index++
            }

            // Only numbers whose first digit is 9 get the "+7 " prefix, and onPhoneTextInput
            // treats a missing prefix as WRONG_FORMAT.
            return if (ready.matches(Regex("9\\d\\d \\d{3}\\-\\d{2}\\-\\d{2}")))
                "+7 $ready"
            else
                pureInput
        }

        fun digitsOnly(phone: String): String {
            return phone.filter { it.isDigit() }
        }

    }

}
