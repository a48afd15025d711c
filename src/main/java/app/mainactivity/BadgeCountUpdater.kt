/*
 * Collects the view model router's state into a BadgeCountCollector and suspends for as long as
 * that flow keeps emitting.
 */
package app.mainactivity

import ru.galtano.mobile.ui.mainActivity.MainActivity

class BadgeCountUpdater(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainViewModel
            .router
            .state
            .collect(BadgeCountCollector(activity))
    }
}
