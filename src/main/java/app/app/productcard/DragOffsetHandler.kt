package app.productcard

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class DragOffsetHandler(
    val maxOffset: Float,
    val offsetState: MutableFloatState,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consumes the change so other pointer handlers do not also act on this drag.
        change.consume()
        val current = offsetState.floatValue
        // the low 32 bits of the packed offset hold the y component
        val shifted = Float.fromBits((offset.packedValue and 0xffffffffL).toInt()) + current
        // Clamped to [-maxOffset, maxOffset]; e.g. maxOffset 100, current 90, drag 30 gives 100.
        offsetState.floatValue = shifted.coerceIn(-maxOffset, maxOffset)
    }
}
