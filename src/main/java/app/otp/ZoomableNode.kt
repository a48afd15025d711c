/*
 * A layout and pointer-input modifier node. It measures its child, passes the measured size to
 * ZoomState, and forwards every pointer event and cancellation to a delegated suspending
 * pointer-input node running ZoomPointerHandler. That handler reads this node's mutable fields and
 * coroutineScope and writes gestureDecision. These fields are therefore the state shared between
 * layout, input handling and gesture code.
 */
package app.otp

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Modifier node that handles all touch interaction to transform content
 * via zoom, pan, and tap gestures.
 */
class ZoomableNode(
    var zoomState: ZoomState,
    var isPanEnabled: Boolean,
    var isZoomEnabled: Boolean,
    var scrollGesturePropagation: AnalyticsHolder,
    var onTap: (Offset) -> Unit,
    var onDoubleTap: suspend (Offset) -> Unit,
) : DelegatingNode(),
    PointerInputModifierNode,
    LayoutModifierNode {

    /**
     * ZoomPointerHandler clears this to null in the first callback it passes to detectGestures.
     */
    var gestureDecision: Boolean? = null

    /**
     * Holds the child's size from the last measure pass. It stays Size.Zero until the first
     * measure.
     */
    var measuredSize = Size.Zero

    /**
     * delegate() attaches the suspending node to this node's lifecycle. Passing this lets the
     * handler read the current field values rather than copies.
     */
    val pointerInputDelegate = delegate(SuspendingPointerInputModifierNode(ZoomPointerHandler(this)))

    override fun onPointerEvent(
        pointerEvent: PointerEvent,
        pass: PointerEventPass,
        bounds: IntSize
    ) { // delegate to the gesture-detecting node
        pointerInputDelegate.onPointerEvent(
            pointerEvent,
            pass,
            bounds
        )
    }

    /**
     * Forwarding cancellation lets the delegate's gesture coroutine see that the pointer stream
     * ended.
     */
    override fun onCancelPointerInput() {
        pointerInputDelegate.onCancelPointerInput()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The child is measured with the incoming constraints unchanged and placed at 0,0, so this
        // node takes exactly the child's size.
        val measuredChild = measurable.measure(constraints)
        measuredSize = IntSize(measuredChild.measuredWidth, measuredChild.measuredHeight).toSize()
        // the zoom state needs the content size to calculate scale and offset changes
        zoomState.setContainerSize(measuredSize)

        // report the measured size back to the upper layout
        return layout(
            measuredChild.width,
            measuredChild.height
        ) { measuredChild.place(0, 0) }
    }
    /**
     * Returning false means this node is not invalidated automatically after a modifier update.
     * Code that changes its fields must trigger any needed invalidation itself.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false
}
