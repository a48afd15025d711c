package validation

import android.util.Patterns

/**
 * Checks the name and e-mail fields of the sign-up and profile forms. A name is 2 to 30 letters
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

    fun validateName(name: String, isSignup: Boolean): FieldValidation = checkName(name, isSignup)

    fun validateSurname(surname: String?): FieldValidation = checkName(surname.orEmpty(), false)

    fun validateEmail(email: String): EmailValidation = checkEmail(email)

    private companion object {
        val NAME_PATTERN = Regex("^[a-zA-Z\u0430-\u044f\u0410-\u042f \u0451\u0401-]{2,30}$")
    }
}
