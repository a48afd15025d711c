/*
 * Holds one snackbar message with its type, no-op callbacks by default, and short duration.
 */
package app.navigation3

import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarType

data class SnackbarEvent(
    val text: String,
    val type: SnackbarType,
    val action: () -> Unit = {},
    val onDismissAction: () -> Unit = {},
    val duration: SnackbarDuration = SnackbarDuration.Short)
