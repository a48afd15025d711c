package validation

import android.util.Patterns

/**
 * Checks the name, e-mail and birth date fields of the sign-up and profile forms. A name is 2 to 30 letters
 * (Latin or Cyrillic), spaces or hyphens, the rule the app's other name checks use.
 */
class OrderValidator {

    /** [isSignup] is true on the sign-up form; the rules are the same on both forms. */
    fun checkName(name: String, isSignup: Boolean): FieldValidation = when {
        name.isBlank() -> FieldValidation.EMPTY_NAME
        name.length < 2 -> FieldValidation.TOO_SHORT
        name.length > 30 -> FieldValidation.TOO_LONG
        !NAME_PATTERN.matches(name) -> FieldValidation.INVALID_CHARACTERS
        else -> FieldValidation.OK
    }

    fun checkEmail(email: String): EmailValidation = when {
        email.isBlank() -> EmailValidation.EMPTY
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> EmailValidation.INVALID
        else -> EmailValidation.OK
    }

    /** [phone] as formatPhone writes it: "+7 916 123-45-67" (11 digits, Russian code) is the only form that passes. */
    fun checkPhone(phone: String): PhoneValidationResult {
        val digits = phone.filter { it.isDigit() }
        return when {
            digits.isEmpty() -> PhoneValidationResult.EMPTY_PHONE
            digits.length < 11 -> PhoneValidationResult.PHONE_TOO_SHORT
            digits.length > 11 -> PhoneValidationResult.PHONE_TOO_LONG
            !phone.startsWith("+7 ") -> PhoneValidationResult.WRONG_FORMAT
            else -> PhoneValidationResult.OK
        }
    }

    fun validateName(name: String, isSignup: Boolean): FieldValidation = checkName(name, isSignup)

    fun validateSurname(surname: String?): FieldValidation = checkName(surname.orEmpty(), false)

    fun validateEmail(email: String): EmailValidation = checkEmail(email)

    /** [date] is the birth date as the form shows it; it must match [pattern] as a whole. */
    fun validateBirthDate(date: String, pattern: String): BirthDateValidation = when {
        date.isEmpty() -> BirthDateValidation.EMPTY
        !Regex(pattern).matches(date) -> BirthDateValidation.INVALID
        else -> BirthDateValidation.OK
    }

    private companion object {
        val NAME_PATTERN = Regex("^[a-zA-Z\u0430-\u044f\u0410-\u042f \u0451\u0401-]{2,30}$")
    }
}
