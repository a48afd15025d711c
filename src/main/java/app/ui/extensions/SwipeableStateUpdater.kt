/*
 * Replaces a CardState's anchors and resets its derived state. It clears the target, builds an
 * interpolator from the anchors, thresholds and density, and sets the offset to the minimum fling
 * distance in pixels. Then it has the state process the change.
 */
package app.ui.extensions

import androidx.compose.ui.unit.Density
import app.otp.CardState
import app.otp.SwipeableDefaults
import app.otp.ThresholdCalculator

class SwipeableStateUpdater<T>(
    private val swipeableState: CardState<T>,
    private val newAnchors: Map<Float, T>,
    private val density: Density,
    private val thresholds: (T, T) -> ThresholdCalculator
) {
    suspend fun update() {
        // The old anchors are captured before being overwritten so that processNewAnchors can
        // compare old with new.
        val oldAnchors = swipeableState.anchors
        swipeableState.anchors = newAnchors
        swipeableState.target = null

        val newInterpolator = FloatMapInterpolator(newAnchors, thresholds, density)
        swipeableState.interpolator = newInterpolator

        val initialOffset = with(density) { SwipeableDefaults.minFlingDistance.toPx() }
        swipeableState.offset = initialOffset

        swipeableState.processNewAnchors(oldAnchors, newAnchors)
    }
}
