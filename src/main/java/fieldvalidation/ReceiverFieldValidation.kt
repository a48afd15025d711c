package fieldvalidation

import app.receiver.EmailError
import app.receiver.PhoneError
import app.ui.extensions.formatPhone
import app.ui.extensions.normalizePhoneDigits
import validation.EmailValidation
import validation.OrderValidator
import validation.PhoneValidationResult

/** The receiver's phone as the receiver form checks it: the digits are formatted first, an empty phone has its own error. */
fun validatePhone(validator: OrderValidator, phone: String): PhoneError =
    when (validator.checkPhone(phone.normalizePhoneDigits().take(10).formatPhone())) {
        PhoneValidationResult.WRONG_FORMAT, PhoneValidationResult.PHONE_TOO_SHORT,
        PhoneValidationResult.PHONE_TOO_LONG -> PhoneError.INCORRECT_PHONE
        PhoneValidationResult.EMPTY_PHONE -> PhoneError.EMPTY_PHONE
        PhoneValidationResult.OK -> PhoneError.NO_ERROR
    }

/** The receiver's e-mail as the receiver form checks it; an empty e-mail counts as incorrect. */
fun validateEmail(validator: OrderValidator, email: String): EmailError =
    when (validator.checkEmail(email)) {
        EmailValidation.EMPTY, EmailValidation.INVALID -> EmailError.INCORRECT_EMAIL
        EmailValidation.OK -> EmailError.NO_ERROR
    }
