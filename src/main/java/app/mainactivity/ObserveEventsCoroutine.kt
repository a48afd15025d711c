/*
 * Keeps the bottom navigation view's visibility in step with a boolean flow while the activity is
 * at least CREATED. The outer coroutine scopes the collection to the lifecycle, the inner one
 * collects the flow, and the collector applies each value to the view.
 */
package app.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import ru.galtano.mobile.ui.mainActivity.MainActivity

class ObserveEventsCoroutine(
    private val activity: MainActivity,
) {
    suspend fun invokeSuspend() {
        // repeatOnLifecycle starts the block each time the lifecycle reaches CREATED and cancels
        // it when the lifecycle falls below.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ObserveEventsCollectCoroutine(activity).invokeSuspend()
        }
    }

    class ObserveEventsCollectCoroutine(
        private val activity: MainActivity,
    ) {
        suspend fun invokeSuspend() {
            activity.mainActivityFlows.bottomNavigationVisible.asStateFlow()
                .collect(BottomNavVisibilityCollector(activity))
        }

        class BottomNavVisibilityCollector<T>(
            private val activity: MainActivity,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val isVisible = value as Boolean
                // Throws if mainBinding is null when a value arrives.
                val navigationView = activity.mainBinding!!.navView
                // 0 and 8 are View.VISIBLE and View.GONE, so a false value removes the view from
                // layout instead of only hiding it.
                navigationView.setVisibility(if (isVisible) 0 else 8)
            }
        }
    }
}
