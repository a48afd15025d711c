/*
 * Pairs a text field value with an optional check result, which is either Ok or an Error holding
 * an enum value; error returns that enum only for Error and null otherwise.
 */
package app.core2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Поле ввода вместе с результатом его проверки
 *
 * Ошибка проверки хранится как Enum
 */
data class TextFieldWithCheck<CheckErrorType : Enum<*>?>(
    val field: TextFieldValue = TextFieldValue(),
    val check: CheckResult<CheckErrorType>? = null,
) {
    sealed class CheckResult<out ErrorType : Enum<*>?> {
        data object Ok : CheckResult<Nothing>()
        data class Error<out ErrorType : Enum<*>?>(val err: ErrorType) :
            CheckResult<ErrorType>()
    }

    val error: CheckErrorType?
        get() {
            return (check as? CheckResult.Error<CheckErrorType>)?.err
        }
}
