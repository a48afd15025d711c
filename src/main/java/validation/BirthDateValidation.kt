package validation

/** What a check of the birth date field found. */
enum class BirthDateValidation {
    OK,
    EMPTY,
    INVALID,
}
