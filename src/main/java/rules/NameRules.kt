package rules

import app.receiver.NameCheckError
import validation.FieldValidation
import validation.OrderValidator

/**
 * Checks the receiver's full name: three words (surname, name, patronymic) when [withPatronymic],
 * otherwise two or three. Each word is checked by [validator] like a single name field.
 */
fun validateFullName(validator: OrderValidator, name: String, withPatronymic: Boolean): NameCheckError {
    val words = name.trim().split(" ").filter { it.isNotEmpty() }
    if (words.size != 3 && (withPatronymic || words.size != 2)) {
        return if (withPatronymic) NameCheckError.FATHERS_NAME_IS_MISSING else NameCheckError.NEED_FIRST_AND_SECOND_NAME
    }
    val checks = words.map { validator.checkName(it, false) }
    return when {
        FieldValidation.TOO_SHORT in checks -> NameCheckError.TOO_SHORT
        FieldValidation.TOO_LONG in checks -> NameCheckError.TOO_LONG
        FieldValidation.INVALID_CHARACTERS in checks -> NameCheckError.INCORRECT_SYMBOLS
        else -> NameCheckError.NO_ERROR
    }
}
