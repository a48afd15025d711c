/*
 * Waits until the activity's configuration reports portrait, checking every 100 ms, then finishes
 * it; as a suspend function of a scope, it can be launched directly as a coroutine block.
 */
package app.ui.video

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity

internal class SetOrientationAndFinishJob(private val activity: FullscreenVideoActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // If portrait never comes, only cancelling the coroutine ends the wait.
        while (activity.resources.configuration.orientation != ORIENTATION_PORTRAIT) {
            delay(100)
        }
        activity.finish()
    }
}
