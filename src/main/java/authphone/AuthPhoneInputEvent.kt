/*
 * State changes for the phone input screen: a new phone paired with its validation result, a
 * loading toggle, and showing the extra auth options.
 */
package authphone

import androidx.compose.ui.text.input.TextFieldValue
import validation.PhoneValidationResult

sealed class AuthPhoneInputEvent {

    data class NewPhoneEntered(
        val newPhone: TextFieldValue,
        val validationResult: PhoneValidationResult,
    ) : AuthPhoneInputEvent()

    data class LoadingChanged(val isLoading: Boolean) : AuthPhoneInputEvent()

    data class ShowAdditionalStrategy(val isVisible: Boolean = true) : AuthPhoneInputEvent()
}
