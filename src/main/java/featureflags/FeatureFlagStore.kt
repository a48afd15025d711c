/*
 * Holds the phone input screen state in a MutableStateFlow, seeded from the SberId and flash call
 * feature flags, and folds input events into it.
 */
package featureflags

import validation.PhoneValidationResult
import authphone.AuthPhoneInputEvent
import authphone.AuthPhoneInputState
import feature.flags.FlashCallFlag
import feature.flags.SberIdFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FeatureFlagStore(
    sberFeatureFlag: SberIdFlag,
    flashCallFeatureFlag: FlashCallFlag
) {

    /**
     * The flags are read once, at construction; later changes reach the state only through
     * ShowAdditionalStrategy events.
     */
    val state = MutableStateFlow(
        AuthPhoneInputState(
            isSberIdActive = sberFeatureFlag.isEnabled(),
            isFlashCallActive = flashCallFeatureFlag.isEnabled()
        )
    )

    fun handleEvent(
        event: AuthPhoneInputEvent
    ) {
        when (event) {
            is AuthPhoneInputEvent.LoadingChanged -> state.update {
                it.copy(isLoading = event.isLoading)
            }
            is AuthPhoneInputEvent.NewPhoneEntered -> when (event.validationResult) {
                // A too-long phone is dropped: the previous phone and validation result stay, so
                // the field keeps its last accepted value.
                PhoneValidationResult.PHONE_TOO_LONG -> Unit
                else -> state.update {
                    it.copy(
                        phone = event.newPhone,
                        phoneValidationResult = event.validationResult
                    )
                }
            }
            is AuthPhoneInputEvent.ShowAdditionalStrategy -> state.update {
                // This overrides the flag-derived flash call value.
                it.copy(isFlashCallActive = event.isVisible)
            }
        }
    }
}
