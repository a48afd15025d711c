/*
 * Feeds each force-update state value from the activity's config provider into a bottom-navigation
 * visibility collector.
 */
package app.mainactivity

import kotlinx.coroutines.flow.asStateFlow
import ru.galtano.mobile.ui.mainActivity.MainActivity

class ForceUpdateObserver(
    private val activity: MainActivity
) {
    /**
     * Collecting a StateFlow never completes, so this suspends until its coroutine is cancelled.
     */
    suspend operator fun invoke() {
        activity.configProvider
            .forceUpdateState
            .asStateFlow()
            .collect(BottomNavVisibilityCollector(activity))
    }
}
