/*
 * Waits 300 ms, then requests focus on the given field, and reports any exception to the crash
 * reporter instead of throwing it.
 */
package app.auth.smsinput

import androidx.compose.ui.focus.FocusRequester
import app.core2.CrashReporter
import kotlinx.coroutines.delay

suspend fun delayedSmsAction(
    focusRequester: FocusRequester
) {
    delay(300L)
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
        CrashReporter.recordError(e)
    }
}
