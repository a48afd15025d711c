/*
 * Shows each non-null snackbar event on the fragment with its text, style type, action, dismiss
 * callback and duration. Any Exception thrown while showing is recorded with CrashReporter, so one
 * failure does not stop collection of the snackbar flow.
 */
package ui

import app.core2.CrashReporter.recordError
import app.navigation3.SnackbarEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.galtano.mobile.ui.base.BaseFragment

internal class SnackbarEventEmitter(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) : FlowCollector<SnackbarEvent?> {

    override suspend fun emit(value: SnackbarEvent?) {
        value?.run {
            try {
                fragment.showSnackbar(
                    text = value.text,
                    styleType = value.type,
                    action = value.action,
                    onDismissAction = value.onDismissAction,
                    duration = value.duration
                )
            } catch (e: Exception) {
                recordError(
                    throwable = e,
                    message = "SNACKBAR ERROR"
                )
            }
        }
    }
}
