// Stand-in for the Galvenor push and in-app messaging SDK's LifecycleTimerTask: the SDK part is not in this program.
package app.gateway.response

import app.safety.SafeRunner
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import java.util.TimerTask

/** Fires while the app stays in the foreground: each run reports a visit with no source, keeping the session alive. */
class LifecycleTimerTask(private val manager: LifecycleManager) : TimerTask() {
    override fun run() {
        SafeRunner.run { manager.onTrackVisitReady(null, null) }
    }
}
