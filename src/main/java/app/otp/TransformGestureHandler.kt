package app.otp

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import app.callbacks.CompositeLambda
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.ui.composables.utils.consumeAll

class TransformGestureHandler(
    private val allowRotation: Boolean,
    private val onGesture: CompositeLambda,
    private val panTrackingDone: TransformConsumer,
    private val flag: Ref.BooleanRef,
    private val activeSwipe: Ref.ObjectRef<PointerInputChange>
) : Function2<PointerEvent, Boolean, Boolean> {
    /**
     * Always returns true and leaves the outcome in the two Ref holders.
     */
    override fun invoke(event: PointerEvent, settle: Boolean): Boolean {
        if (settle) {
            if (allowRotation) {
                // Vertical drag after the second tap is turned into a zoom factor
                val zoomFactor = event.calculatePan().y * 0.004f + 1f
                if (zoomFactor != 1f) {
                    val pivot = event.calculateCentroid(true)
                    val timeMillis = event.changes[0].uptimeMillis
                    val applied = onGesture.invoke(Offset(0L), zoomFactor)
                    // Only a zoom that onGesture accepts is reported with the centroid pivot and
                    // has its changes consumed.
                    if (applied) {
                        panTrackingDone.invoke(pivot, Offset(0L), zoomFactor, timeMillis)
                        consumeAll(event)
                    }
                }
            }
            flag.element = false
        }
        // Any multi-touch event rules out a swipe.
        if (event.changes.size > 1) {
            flag.element = false
        }
        // The caller reads this for hold time and final swipe position.
        activeSwipe.element = event.changes[0]
        return true
    }
}
