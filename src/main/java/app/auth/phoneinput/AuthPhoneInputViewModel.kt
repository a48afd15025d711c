package app.auth.phoneinput

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.compose.widgets.ServiceHolder
import app.user.BaseAppInfoProvider
import app.user.UserSessionRepository
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent
import feature.flags.FlashCallFlag
import feature.flags.PlatformAuthFlag
import feature.flags.YandexCaptchaFlag
import featureflags.FeatureFlagStore
import main.MainActivityFlows
import kotlinx.coroutines.Job
import resources.BaseResourceProvider
import ui.BaseViewModel

class AuthPhoneInputViewModel(
    savedState: SavedStateHandle,
    private val navigator: FeatureFlagStore,
    private val resourceProvider: BaseResourceProvider,
    internal val userInteractor: UserSessionRepository,
    private val appInfoProvider: BaseAppInfoProvider,
    private val platformAuthFeatureFlag: PlatformAuthFlag,
    private val yandexCaptchaFeatureFlag: YandexCaptchaFlag,
    internal val appAnalyticsManager: AnalyticsTracker,
    private val mainActivityFlows: MainActivityFlows,
    private val flashCallFeatureFlag: FlashCallFlag,
    private val networkSettings: ServiceHolder
) : BaseViewModel<AuthNavigationEvent>(savedState) {

    var captchaHandler: Job? = null

    private var isVerificationPending: Boolean = false

    companion object {

        /**
         * Formats exactly ten digits starting with 9 as "+7 ___ ___-__-__". For example,
         * "9161234567" becomes "+7 916 123-45-67". Any other input comes back as its digits alone.
         */
        fun formatPhone(phone: String): String {
            val fullMask = "+7 ___ ___-__-__"
            // The mask without its "+7 " prefix is "___ ___-__-__". It has ten digit slots.
            val mask = fullMask.substring(3) // remove "+7 "
            val digitsBySpaces = mask.indices.filter { mask[it] != '_' }.toSet()
            val pureInput = digitsOnly(phone)
            // An eleven-digit input such as "79161234567" fails this check and is returned
            // unformatted.
            val digitsAvailable = pureInput.length == mask.count { it == '_' }

            if (!digitsAvailable) return pureInput

            var index = 0
            var ready = ""
            // Before placing each digit, copies any separators that sit at the current mask
            // position.
            pureInput.forEach { char ->
                while (index in digitsBySpaces) {
                    ready += mask[index]
                    index++
                }
                ready += char

                index++
            }

            // Only numbers whose first digit is 9 get the "+7 " prefix.
            return if (ready.matches(Regex("9\\d\\d \\d{3}\\-\\d{2}\\-\\d{2}")))
                "+7 $ready"
            else
                pureInput
        }

        private fun digitsOnly(phone: String): String {
            return phone.filter { it.isDigit() }
        }

        /**
         * Offers the extra strategy only while the flash call flag is on.
         */
        private fun AuthPhoneInputViewModel.sendFlashCallEvent() {
            if (flashCallFeatureFlag.isEnabled) {
                navigator.handleEvent(
                    AuthPhoneInputEvent.ShowAdditionalStrategy()
                )
            }
        }

    }

}
