/*
 * Collects navigation commands while the fragment is at least CREATED; repeatOnLifecycle cancels
 * collection below that state and restarts it on return.
 */
package ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galtano.mobile.ui.base.BaseFragment

internal class NavigationEventObserver(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) {
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            NavigationEventCollector(fragment).collect()
        }
    }
}
