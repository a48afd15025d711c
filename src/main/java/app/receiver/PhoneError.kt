package app.receiver

/** What the check of the receiver's phone found (from PhoneValidationResult; the receiver form shows its text). */
enum class PhoneError {
    NO_ERROR,
    INCORRECT_PHONE,
    EMPTY_PHONE,
}
