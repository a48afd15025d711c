/*
 * Waits out a snackbar's display time, then dismisses it. SnackbarHost runs it in an effect keyed
 * on the shown snackbar, so a new snackbar cancels the pending wait.
 */
package app.snackbar

import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay

suspend fun SnackbarAutoDismiss(
    snackbarData: SnackbarItem?,
    accessibilityManager: AccessibilityManager?,
) {
    if (snackbarData == null)
        return

    val duration = snackbarData.visuals.duration
    val hasAction = snackbarData.visuals.actionLabel != null

    // Short waits 5000 ms and Long 10000 ms. Indefinite waits Long.MAX_VALUE ms, so it ends only
    // by cancellation.
    val timeout = when(duration) {
        SnackbarDuration.Indefinite -> Long.MAX_VALUE
        SnackbarDuration.Long -> 10000L
        SnackbarDuration.Short -> 5000L
    }

    // When an accessibility manager exists, it may lengthen the base timeout, more so when an
    // action label is present. Without one, the base value stands.
    val timeoutMillis = accessibilityManager?.run {
        calculateRecommendedTimeoutMillis(timeout, containsControls = hasAction)
    } ?: timeout

    delay(timeoutMillis)
    snackbarData.dismiss()
}
