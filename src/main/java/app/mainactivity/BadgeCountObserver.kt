/*
 * Starts a fresh badge collection each time the activity reaches STARTED and cancels it when the
 * activity drops below that state. The call suspends until the activity is destroyed.
 */
package app.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galtano.mobile.ui.mainActivity.MainActivity

class BadgeCountObserver(
    private val activity: MainActivity
) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            BadgeCountUpdater(activity).invoke()
        }
    }
}
