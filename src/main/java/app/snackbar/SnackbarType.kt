package app.snackbar

/** Kind of snackbar message; picks its container colour. */
enum class SnackbarType {
    SUCCESS,
    ERROR,
    INFO,
}
