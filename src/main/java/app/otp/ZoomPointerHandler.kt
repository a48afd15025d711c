/*
 * Connects pointer input on a ZoomableNode to its ZoomState by passing detectGestures a set of
 * callbacks that read and write the node's fields. Every callback that changes the zoom state
 * launches a coroutine in the node's coroutineScope instead of suspending gesture detection.
 */
package app.otp

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.launch

class ZoomPointerHandler(
    private val node: ZoomableNode
) : PointerInputEventHandler {

    /**
     * node.onTap and node.isZoomEnabled are read once, when this block starts. node.isPanEnabled
     * is read inside its lambda on every call, so only that flag follows later changes without a
     * restart.
     */
    override suspend fun PointerInputScope.invoke() {
        detectGestures(
            { node.gestureDecision = null },
            node.onTap,
            { centroid: Offset, pan: Offset, zoom: Float, timeMillis: Long ->
                node.coroutineScope.launch {
                    // Each gesture event launches its own coroutine with zoom, pan, centroid and
                    // event time, so this callback never waits for the zoom state to finish.
                    node.zoomState.calculatePanOffset(zoom, pan, centroid, timeMillis)
                }
            },
            { _: Offset, _: Float -> node.isPanEnabled },
            {
                // Snaps the scale back into its allowed range once the gesture ends
                node.coroutineScope.launch {
                    // For example, a scale of 0.8 springs back to 1, and a scale above minScale
                    // springs down to minScale. A scale in between keeps the gesture's result via
                    // applyGesture.
                    if (node.zoomState.scale < 1f) {
                        node.zoomState.changeScale(
                            1f,
                            Offset.Zero,
                            spring()
                        )
                    } else if (node.zoomState.scale > node.zoomState.minScale) {
                        node.zoomState.changeScale(node.zoomState.minScale, Offset.Zero, spring())
                    } else node.zoomState.applyGesture()
                }
            },
            { position: Offset ->
                node.coroutineScope.launch {
                    node.onDoubleTap(position)
                }
            },
            node.isZoomEnabled
        )
    }
}
