/*
 * Turns one transform-gesture update into zoom and pan state changes. The zoom is scaled and kept
 * between 1 and 2, and the pan is scaled by that zoom and added to an offset clamped to plus or
 * minus the max bounds. It then launches a coroutine with the vertical pan divided by the new
 * zoom.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.pow

internal class ZoomPanGestureLambda(
    private val scope: CoroutineScope,
    private val zoomState: MutableState<Float>,
    private val offsetState: MutableState<Offset>,
    private val maxOffsetX: State<Float>,
    private val maxOffsetY: State<Float>,
    private val onZoomChanged: LazyListState
) : Function4<Offset, Offset, Float, Float, Unit> {
    override fun invoke(
        centroid: Offset,
        pan: Offset,
        zoomDelta: Float,
        rotationDelta: Float
    ) {
        // A pinch step above 1.1 is squared, so 1.2 becomes 1.44, while smaller steps and zoom-out
        // stay as they are.
        val speedMultiplier = if (zoomDelta > 1.1f) 2f else 1f
        val compensation = zoomDelta.pow(speedMultiplier)
        // For example, 1.5 × 1.44 = 2.16 is clamped to 2.
        val newZoom = (zoomState.value * compensation).coerceIn(1f, 2f)
        // At zoom 2 the pan is multiplied by 2.5.
        val zoomedPanX = pan.x * (newZoom + 0.5f)
        val zoomedPanY = pan.y * (newZoom + 0.5f)
        zoomState.value = newZoom
        // maxOffsetX and maxOffsetY must not be negative, or coerceIn throws.
        offsetState.value = Offset(
            x = (offsetState.value.x + zoomedPanX).coerceIn(-maxOffsetX.value, maxOffsetX.value),
            y = (offsetState.value.y + zoomedPanY).coerceIn(-maxOffsetY.value, maxOffsetY.value)
        )
        // This reads the zoom after the write above, so it divides by newZoom.
        val normalized = (pan.y / zoomState.value)
        scope.launch(block = ZoomPanLaunchBlock(onZoomChanged, normalized, null))
    }
}
