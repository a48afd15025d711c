/*
 * Runs one deferred action that kind selects on a payload: it cancels a holder's timer, starts a
 * CartItemLambdaB, calls j2_2.a or delivers a token map to Logger2's pending callbacks. The
 * payload is cast to the type that kind expects, so a mismatched pair throws ClassCastException.
 */
package app.tasks

import app.ui2.CartItemLambdaB
import io.appmetrica.analytics.impl.j2_2
import logging.Logger2

private class DeferredTask(
    private val payload: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = payload as CartItemActionsRecompose
                val currentTimer = holder.timer
                if (currentTimer != null) {
                    val task = currentTimer.task
                    // Only a timer whose task is still running is cancelled, and the job is
                    // cleared in either case.
                    if (!task.cancelled && !task.finished) {
                        currentTimer.cancel()
                    }
                }
                holder.job = null
            }
            1 -> CartItemLambdaB.start(payload as CartItemLambdaB)
            2 -> j2_2.a(payload as j2_2)
            else -> {
                val tokens = payload as Map<*, *>
                val callbacks = Logger2.pendingCallbacks
                // Every pending callback gets the first token value and is then removed.
                for (key in callbacks.keys) {
                    callbacks[key]?.invoke(
                        tokens.entries.firstOrNull()?.value as String?,
                    )
                    callbacks.remove(key)
                }
            }
        }
    }
}
