package recipient

/** Result of checking the receiver's name, phone and e-mail at checkout. */
enum class ErrorCode {
    NO_ERROR,
    FATHERS_NAME_IS_MISSING,
    INCORRECT_DATA,
}
