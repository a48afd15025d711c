/*
 * Passes each event from the view model's snackbarFlow to a SnackbarEventEmitter; collecting a
 * shared flow suspends until the coroutine is cancelled.
 */
package ui

import kotlinx.coroutines.flow.asSharedFlow
import ru.galtano.mobile.ui.base.BaseFragment

internal class SnackbarEventCollector(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) {
    suspend fun collect() {
        fragment.viewModel
            .snackbarFlow
            .asSharedFlow()
            .collect(SnackbarEventEmitter(fragment))
    }
}
