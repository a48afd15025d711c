/*
 * Holds two untyped values and casts them to whatever each method needs, so a mismatched pair
 * fails with ClassCastException only when that method runs. ItemContent renders them as a page
 * state and header through NumberedListBlock. onDragStart treats them as a drag node and velocity
 * tracker. When the node accepts the down event, it makes sure an event channel exists and is
 * being drained, records the down change, then sends DragStarted.
 */
package app.pageselection.detail

import app.productpage2.ProductPageState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class DeferredAction(private val first: Any, private val second: Any) {
    @Composable
    fun ItemContent(scope: LazyItemScope) {
        NumberedListBlock.render(first as ProductPageState, second as ItemDetails.Header)
    }

    fun onDragStart(down: PointerInputChange, slopTriggerChange: PointerInputChange, postSlopOffset: Offset) {
        val node = first as DragGestureNode
        val velocityTracker = second as VelocityTracker
        node.x = 0L
        if (node.canDrag(down)) {
            // Lazily open the event channel and start consuming it once
            if (!node.isListeningForEvents) {
                if (node.channel == null) {
                    // Unlimited capacity means the trySend below never fails for lack of room.
                    node.channel = Channel(capacity = Channel.UNLIMITED)
                }
                node.isListeningForEvents = true
                node.coroutineScope.launch { node.processDragEvents() }
            }
            velocityTracker.addPointerInputChange(down, Offset.Zero)
            // Backs out the movement past slop. For example, a trigger at (30, 40) with
            // postSlopOffset (8, 0) gives a start of (22, 40).
            val dragStartOffset = slopTriggerChange.position - postSlopOffset
            node.channel?.trySend(DragEvent.DragStarted(dragStartOffset))
        }
    }
}
