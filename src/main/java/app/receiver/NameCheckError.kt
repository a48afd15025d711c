package app.receiver

/** What the check of the receiver's full name found (CommonUtils.validateName; the receiver form shows its text). */
enum class NameCheckError {
    NO_ERROR,
    FATHERS_NAME_IS_MISSING,
    NEED_FIRST_AND_SECOND_NAME,
    TOO_SHORT,
    TOO_LONG,
    INCORRECT_SYMBOLS,
}
