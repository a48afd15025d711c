package validation

/** What a check of a name field found (the sign-up and profile forms turn it into the field's error text). */
enum class FieldValidation {
    OK,
    EMPTY_NAME,
    TOO_SHORT,
    TOO_LONG,
    INVALID_CHARACTERS,
}
