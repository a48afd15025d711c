package app.snackbar

import androidx.compose.runtime.Composable

/** What a snackbar shows: text, how long, optional custom content and its type. */
interface SnackbarVisuals {
    val message: String
    val duration: SnackbarDuration
    val actionLabel: String?
    val content: (@Composable () -> Unit)?
    val action: SnackbarType?
}

/** The snackbar on screen; [dismiss] ends it and resumes whoever showed it. */
interface SnackbarItem {
    val visuals: SnackbarVisuals

    fun dismiss()
}

/** How long a snackbar stays: 5 s, 10 s or until dismissed. */
enum class SnackbarDuration {
    Short,
    Long,
    Indefinite,
}

/** How a snackbar ended. */
enum class SnackbarResult {
    Dismissed,
    Action,
}
