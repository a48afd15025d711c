/*
 * Kind 0 restarts a LifecycleManager's repeating timer, first cancelling any existing one, and
 * then schedules LifecycleTimerTask on it. Kind 1 clears field b of its owner, and any other kind
 * stores the owner string under the "IN_APP_GEO" preference.
 */
package app.gateway.response

import app.safety.SafeRunner

import cloud.galvenor.mobile_sdk.managers.LifecycleManager

import java.util.Timer

class LifecycleTimerStarter(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val e = owner as LifecycleManager
            // Cancelling first stops an earlier timer from running alongside the new one.
            SafeRunner.run(TimerCancelOrValidatorFactory(e, 0))
            // The initial delay equals the period, so the first tick comes 20 minutes after start,
            // on a non-daemon timer thread.
            e.timer = Timer(false).apply {
                // Fires every 20 minutes
                schedule(LifecycleTimerTask(e), 1200000L, 1200000L)
            }
            Unit
        }
        1 -> {
            val v = owner as androidx.compose.ui.platform.V_2
            v.b = null
            Unit
        }
        else -> {
            val geo = owner as String
            SafeRunner.runOrDefault(Unit, StringPrefSetter("IN_APP_GEO", geo))
            Unit
        }
    }
}
