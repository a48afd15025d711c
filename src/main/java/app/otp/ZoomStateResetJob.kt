/*
 * Snaps a PanZoomController back to scale 1 and zero offset in three child coroutines, which all
 * finish before run returns.
 */
package app.otp

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ZoomStateResetJob(
    private val state: PanZoomController) {

    internal class ResetScaleAnimation(private val state: PanZoomController) {
        suspend fun run() {
            state.scaleAnimatable.snapTo(1f)
        }
    }

    internal class ResetOffsetXAnimation(private val state: PanZoomController) {
        suspend fun run() {
            state.offsetXAnimatable.snapTo(0f)
        }
    }

    internal class ResetOffsetYAnimation(private val state: PanZoomController) {
        suspend fun run() {
            state.offsetYAnimatable.snapTo(0f)
        }
    }

    suspend fun run() = coroutineScope {
        launch {
            ResetScaleAnimation(state).run()
        }

        val lowerBoundX = 0f
        val upperBoundX = 0f
        // Bounds collapse to [0, 0] before the snap, so the offset is held at zero until the
        // bounds are widened again.
        state.offsetXAnimatable.updateBounds(lowerBoundX, upperBoundX)

        launch {
            ResetOffsetXAnimation(state).run()
        }

        val lowerBoundY = 0f
        val upperBoundY = 0f
        state.offsetYAnimatable.updateBounds(lowerBoundY, upperBoundY)

        val resetOffsetYJob = launch {
            ResetOffsetYAnimation(state).run()
        }

        // The Y job is the block's result, but coroutineScope still waits for all three jobs.
        resetOffsetYJob
    }
}
