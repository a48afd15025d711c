/*
 * Passes each command from the view model's navigationFlow to a NavigationEventEmitter; collecting
 * a shared flow suspends until the coroutine is cancelled.
 */
package ui

import kotlinx.coroutines.flow.asSharedFlow
import ru.galtano.mobile.ui.base.BaseFragment

internal class NavigationEventCollector(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) {
    suspend fun collect() {
        fragment.viewModel
            .navigationFlow
            .asSharedFlow()
            .collect(NavigationEventEmitter(fragment))
    }
}
