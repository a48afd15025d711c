/*
 * Turns each pointer event of a multi-touch gesture into a pan and scale step and records gesture
 * flags and the latest change in shared Ref holders. When the shouldConsume test accepts a step,
 * the consume callback receives centroid, pan, scale and time, and the event's changes are then
 * consumed.
 */
package app.otp

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

internal class ZoomGestureLambda(
    private val shouldConsume: (Offset, Float) -> Boolean,
    private val consume: (Offset, Offset, Float, Long) -> Unit,
    private val rotationBy: Ref.BooleanRef,
    private val zoomBy: Ref.BooleanRef,
    private val lastChange: Ref.ObjectRef<PointerInputChange>,
) : (PointerEvent, Boolean) -> Boolean {

    public override fun invoke(
        event: PointerEvent,
        handleTransform: Boolean,
    ): Boolean {
        if (handleTransform) {
            val currentCentroidSize = event.calculateCentroidSize(useCurrent = true)
            val previousCentroidSize = event.calculateCentroidSize(useCurrent = false)

            // A zero centroid size, as with a single pointer, gives scale 1 and avoids dividing by
            // zero; sizes of 150 and 100 give a scale of 1.5.
            val scale = if (currentCentroidSize == 0f || previousCentroidSize == 0f) {
                1f
            } else {
                currentCentroidSize / previousCentroidSize
            }
            val pan = event.calculatePan()

            // Events with no scale change and no movement skip both callbacks.
            if (scale != 1f || pan != Offset.Zero) {
                val centroid = event.calculateCentroid(useCurrent = true)

                // Uptime of the first change in the event
                val timeMillis = event.changes[0].uptimeMillis

                // Consume the event's changes once the gesture is accepted
                if (shouldConsume(pan, scale)) {
                    consume(centroid, pan, scale, timeMillis)
                    event.consumeChanges()
                }
            }

            rotationBy.element = true
        }

        // More than one change means more than one pointer is involved.
        if (event.changes.size > 1) {
            zoomBy.element = true
        }
        // Reads the first change, so the event must hold at least one; the result is always true.
        lastChange.element = event.changes[0]
        return true
    }
}
