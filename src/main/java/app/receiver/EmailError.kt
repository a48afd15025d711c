package app.receiver

/** What the check of the receiver's e-mail found; an empty e-mail counts as incorrect. */
enum class EmailError {
    NO_ERROR,
    INCORRECT_EMAIL,
}
