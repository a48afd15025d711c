/*
 * Applies one step of a pan/zoom gesture to a PanZoomController. It multiplies the current scale
 * by the gesture's factor and clamps the result, then gets a pan offset from calculatePanOffset
 * and limits from calculateBounds for that scale. It snaps the X, Y and scale animatables in three
 * separately launched coroutines. Velocity is recorded only for steps that do not change the
 * scale.
 */
package app.otp

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyGestureCoroutine(
    private val zoomState: PanZoomController,
    private val gestureScale: Float,
    private val pan: Offset,
    private val pivot: Offset,
    private val uptimeMillis: Long
) {
    suspend fun applyGesture(scope: CoroutineScope) = with(zoomState) {
        val currentScale = scale
        val velocityTracker = velocityTracker
        val scale = gestureScale

        // The product is clamped between 1 - minScale and midScale + maxScale. For example, a
        // current scale of 2 with a factor of 1.5 gives 3 before clamping.
        val newScale = (currentScale * scale).coerceIn(minimumValue = 1f - minScale, maximumValue = midScale + maxScale)
        val panOffset = calculatePanOffset(newScale = newScale, pan = pan, pivot = pivot)

        calculateBounds(newScale).let { bounds ->
            offsetXAnimatable.updateBounds(bounds.left, bounds.right)
            scope.launch {
                offsetXAnimatable.snapTo(panOffset.x)
            }
            offsetYAnimatable.updateBounds(bounds.top, bounds.bottom)
            scope.launch {
                offsetYAnimatable.snapTo(panOffset.y)
            }

            scope.launch {
                scaleAnimatable.snapTo(newScale)
            }

            // A factor of exactly 1 means a pure pan, so the pan is added as a sample at
            // uptimeMillis. Any zoom clears the samples gathered so far.
            if (scale == 1f) {
                velocityTracker.addPosition(
                    timeMillis = uptimeMillis,
                    position = pan
                )
            } else {
                velocityTracker.resetTracking()
            }
        }
    }
}
