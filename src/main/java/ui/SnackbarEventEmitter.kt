package ui

import app.core2.recordError
import app.navigation3.SnackbarEvent
import kotlinx.coroutines.flow.FlowCollector
import ru.galtano.mobile.ui.base.BaseFragment

internal class SnackbarEventEmitter(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) : FlowCollector<SnackbarEvent?> {

    override suspend fun emit(value: SnackbarEvent?) {
        // Null events are ignored.
        value?.run {
            // A failure to show is recorded and swallowed, so later snackbars still appear.
            try {
                fragment.showSnackbarWithActions(
                    message = value.text,
                    snackbarType = value.type,
                    actionLabel = value.action,
                    callback = value.onDismissAction,
                    duration = value.duration
                )
            } catch (e: Exception) {
                recordError(
                    t = e,
                    message = "SNACKBAR ERROR"
                )
            }
        }
    }
}
