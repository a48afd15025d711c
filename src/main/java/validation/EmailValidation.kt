package validation

/** What a check of an e-mail field found. */
enum class EmailValidation {
    OK,
    EMPTY,
    INVALID,
}
