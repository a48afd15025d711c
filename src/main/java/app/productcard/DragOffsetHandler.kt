/*
 * Drag callback that adds each vertical drag delta to a shared float state and keeps the total
 * within plus or minus maxOffset.
 */
package app.productcard

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetHandler(
    val maxOffset: Float,
    val offsetState: MutableFloatState,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consumes the pointer change so other handlers see it as already used.
        change.consume()
        val current = offsetState.floatValue
        // the vertical drag amount
        val shifted = offset.y + current
        // Example: with maxOffset 100, current 90 and a drag of 30, the sum is 120 and 100 is
        // stored.
        offsetState.floatValue = shifted.coerceIn(-maxOffset, maxOffset)
    }
}
