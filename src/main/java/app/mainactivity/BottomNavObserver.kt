/*
 * Restarts the force-update collection whenever the activity reaches CREATED and cancels it on
 * destruction. The call suspends until then.
 */
package app.mainactivity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ru.galtano.mobile.ui.mainActivity.MainActivity

class BottomNavObserver(
    private val activity: MainActivity
) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ForceUpdateObserver(activity).invoke()
        }
    }
}
