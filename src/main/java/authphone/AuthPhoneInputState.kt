/*
 * Immutable state of the phone input screen. The values derived in the body are computed once per
 * instance from the constructor fields, so each copy() gets fresh ones.
 */
package authphone

import androidx.compose.ui.text.input.TextFieldValue
import validation.PhoneValidationResult

data class AuthPhoneInputState(
    val phone: TextFieldValue = TextFieldValue(""),
    val phoneValidationResult: PhoneValidationResult = PhoneValidationResult.PHONE_TOO_SHORT,
    val isLoading: Boolean = false,

    /**
     * Доступна ли авторизация методом Сбер ID
     */
    val isSberIdActive: Boolean = false,

    /**
     * Доступна ли авторизация методом Flash-call
     */
    val isFlashCallActive: Boolean = false,
) {
    /**
     * Only an empty or wrongly formatted number shows a message. Too short, too long and OK give
     * null, so the default PHONE_TOO_SHORT starts with no error while isPhoneValid is false.
     */
    val phoneError: String? = when (phoneValidationResult) {
        PhoneValidationResult.EMPTY_PHONE -> "Введите номер телефона"
        PhoneValidationResult.WRONG_FORMAT -> "Введите корректный номер телефона"
        PhoneValidationResult.PHONE_TOO_SHORT -> null
        PhoneValidationResult.PHONE_TOO_LONG -> null
        PhoneValidationResult.OK -> null
    }

    val hasPhoneError: Boolean = phoneError != null

    val isPhoneValid: Boolean = phoneValidationResult == PhoneValidationResult.OK

    val isFlashCallOnly = !isSberIdActive && isFlashCallActive

    val isSberIdAndFlashCall = isSberIdActive && isFlashCallActive
}
