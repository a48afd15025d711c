/*
 * Runs a fling after a drag: the velocity read from the state's tracker feeds decay animations of
 * the X and Y offsets. Both axes run concurrently, and coroutineScope waits for them before run
 * returns.
 */
package app.otp

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ZoomStateFlingJob(private val state: ZoomState) {

    internal class FlingXAnimation(
        private val state: ZoomState,
        private val velocity: Float
    ) {
        suspend fun run() {
            state.offsetXAnimatable.animateDecay(
                velocity,
                state.scaleSpec
            )
        }
    }

    internal class FlingYAnimation(
        private val state: ZoomState,
        private val velocity: Float
    ) {
        suspend fun run() {
            state.offsetYAnimatable.animateDecay(
                velocity,
                state.scaleSpec
            )
        }
    }

    suspend fun run() = coroutineScope {
        val velocityTracker = state.velocityTracker
        // A maximum of Float.MAX_VALUE in both directions leaves the measured velocity effectively
        // unclamped.
        val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))

        // An axis with zero velocity starts no animation.
        if (velocity.x != 0f) {
            launch {
                FlingXAnimation(state, velocity.x).run()
            }
        }

        if (velocity.y != 0f) {
            launch {
                FlingYAnimation(state, velocity.y).run()
            }
        }
    }
}
