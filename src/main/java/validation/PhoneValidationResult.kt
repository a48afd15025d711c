package validation

/**
 * What a check of the entered phone number found (AuthPhoneInputState turns it into the field's
 * error text).
 */
enum class PhoneValidationResult {
    EMPTY_PHONE,
    WRONG_FORMAT,
    PHONE_TOO_SHORT,
    PHONE_TOO_LONG,
    OK,
}
