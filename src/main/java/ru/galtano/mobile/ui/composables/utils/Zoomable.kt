/*
 * Adds zoom and pan to a composable through one modifier chain. The container size is written to
 * the shared PanZoomController, a tap detector runs the double-tap zoom, and a raw pointer loop
 * handles pinch and drag. A graphics layer then draws the content at the controller's scale and
 * offsets. Both gesture handlers restart when zoomState or zoomEnabled change, and the pinch/drag
 * one also when gesturePropagation changes.
 */
package ru.galtano.mobile.ui.composables.utils

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.onSizeChanged
import app.otp.ApplyGestureCoroutine
import app.otp.ChangeScaleCoroutine
import app.otp.GesturePropagation
import app.otp.PanZoomController
import app.otp.calculateBounds
import app.otp.calculatePanOffset
import kotlin.math.abs
import kotlinx.coroutines.launch

/** A zoom state (scale 1, no offset) kept across recompositions. */
@Composable
fun rememberZoomState(): PanZoomController = remember { PanZoomController(spring()) }

/**
 * Pinch zoom, pan of the zoomed content and double-tap zoom (1x <-> 2.5x around the tap) over
 * [zoomState]. A one-finger scroll the content does not take (see [GesturePropagation]) is left
 * to the parent, so a pager around it still swipes.
 */
fun Modifier.zoomable(
    zoomState: PanZoomController,
    zoomEnabled: Boolean = true,
    gesturePropagation: GesturePropagation = GesturePropagation.NotZoomed,
): Modifier = composed {
    // Tied to this composition, so animations launched from gesture callbacks are cancelled when
    // the modifier leaves it.
    val scope = rememberCoroutineScope()
    this
        .onSizeChanged {
            // The width's float bits go in the upper 32 bits and the height's in the lower 32. The
            // height is masked so sign extension cannot spill into the width half.
            zoomState.setContainerSize(
                (it.width.toFloat().toRawBits().toLong() shl 32) or (it.height.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
            )
        }
        .pointerInput(zoomState, zoomEnabled) {
            if (zoomEnabled) {
                detectTapGestures(onDoubleTap = { position ->
                    scope.launch {
                        // Any scale other than exactly 1 zooms back out to 1.
                        val targetScale = if (zoomState.scale == 1f) 2.5f else 1f
                        val spec = spring<Float>()
                        // The target offset for zooming around the tapped position, and the offset
                        // limits at the target scale, both taken from the controller.
                        val target = zoomState.calculatePanOffset(targetScale, Offset.Zero, position)
                        val bounds = zoomState.calculateBounds(targetScale)
                        // x, y and scale animate as sibling coroutines with the same spring, so
                        // they move together.
                        launch {
                            // Bounds are lifted first because the current ones could clamp the
                            // animation short of its target. Afterwards they are set for the new
                            // scale, so later pans stay inside them.
                            zoomState.offsetXAnimatable.updateBounds(null, null)
                            zoomState.offsetXAnimatable.animateTo(target.x.coerceIn(bounds.left, bounds.right), spec)
                            zoomState.offsetXAnimatable.updateBounds(bounds.left, bounds.right)
                        }
                        launch {
                            zoomState.offsetYAnimatable.updateBounds(null, null)
                            zoomState.offsetYAnimatable.animateTo(target.y.coerceIn(bounds.top, bounds.bottom), spec)
                            zoomState.offsetYAnimatable.updateBounds(bounds.top, bounds.bottom)
                        }
                        launch { zoomState.scaleAnimatable.animateTo(targetScale, spec) }
                    }
                })
            }
        }
        .pointerInput(zoomState, zoomEnabled, gesturePropagation) {
            // Checked inside the block so a disabled zoom ends the handler at once; the
            // pointerInput keys restart it when zoomEnabled changes.
            if (!zoomEnabled) return@pointerInput
            awaitEachGesture {
                // requireUnconsumed = false, so a down already consumed elsewhere, for instance by
                // the tap detector, still starts a gesture here.
                awaitFirstDown(requireUnconsumed = false)
                // totalZoom and totalPan accumulate only until the touch slop is passed. From then
                // on they stay fixed as the motion that decides consume.
                var totalZoom = 1f
                var totalPan = Offset.Zero
                var pastTouchSlop = false
                // Decided once per gesture, when it passes the touch slop.
                var consume: Boolean? = null
                do {
                    val event = awaitPointerEvent()
                    val zoom = event.calculateZoom()
                    val pan = event.calculatePan()
                    if (!pastTouchSlop) {
                        totalZoom *= zoom
                        totalPan += pan
                        // Pinch motion in pixels: the relative zoom times the distance of the
                        // fingers from their centroid. A 5% pinch with each finger 200px from the
                        // centroid counts as 10px.
                        val zoomMotion = abs(1 - totalZoom) * event.calculateCentroidSize(useCurrent = false)
                        pastTouchSlop = zoomMotion > viewConfiguration.touchSlop || totalPan.getDistance() > viewConfiguration.touchSlop
                    }
                    if (pastTouchSlop) {
                        // Decided from the totals at the moment the slop is passed and reused for
                        // the rest of the gesture, so one side, content or parent, gets the whole
                        // gesture.
                        val decided = consume ?: shouldConsume(zoomState, gesturePropagation, totalPan, totalZoom)
                        consume = decided
                        // Only events that actually zoom or pan are applied, each launched with
                        // its own centroid and the first change's timestamp.
                        if (decided && (zoom != 1f || pan != Offset.Zero)) {
                            val centroid = event.calculateCentroid(useCurrent = false)
                            val time = event.changes.first().uptimeMillis
                            scope.launch { ApplyGestureCoroutine(zoomState, zoom, pan, centroid, time).applyGesture(this) }
                            // Consuming the moved changes keeps the parent, such as a pager, from
                            // scrolling too. When consume is false nothing is consumed and the
                            // parent sees the drag.
                            event.changes.forEach { if (it.positionChanged()) it.consume() }
                        }
                    }
                } while (event.changes.any { it.pressed })
                // The gesture may leave the scale past its limits: it springs back into 1..maxScale.
                if (consume == true) {
                    scope.launch {
                        if (zoomState.scale < 1f) {
                            ChangeScaleCoroutine(1f, zoomState, Offset.Zero, spring()).changeScale(this)
                        } else if (zoomState.scale > zoomState.maxScale) {
                            ChangeScaleCoroutine(zoomState.maxScale, zoomState, Offset.Zero, spring()).changeScale(this)
                        }
                    }
                }
            }
        }
        .graphicsLayer {
            // The controller's values are read inside the layer block, so animation frames update
            // the layer without recomposing the content.
            scaleX = zoomState.scale
            scaleY = zoomState.scale
            translationX = zoomState.offsetXAnimatable.value
            translationY = zoomState.offsetYAnimatable.value
        }
}

/**
 * Whether the content takes this gesture: any pinch; a scroll while zoomed, unless propagation is
 * ContentEdge and the content is already at its edge in the (mostly horizontal or vertical)
 * direction of the scroll.
 */
private fun shouldConsume(zoomState: PanZoomController, gesturePropagation: GesturePropagation, pan: Offset, zoom: Float): Boolean {
    // A pinch always goes to the content, even at 1x.
    if (zoom != 1f) return true
    // At 1x every pan goes to the parent.
    if (zoomState.scale == 1f) return false
    if (gesturePropagation == GesturePropagation.NotZoomed) return true
    val offsetX = zoomState.offsetXAnimatable
    val offsetY = zoomState.offsetYAnimatable
    // Horizontal over vertical movement; a pan.y of 0 with movement in x makes the ratio infinite,
    // which counts as horizontal.
    val ratio = abs(pan.x) / abs(pan.y)
    return when {
        // Mostly horizontal (over 3:1): the parent gets it only when the content already sits at
        // the x bound the drag points to. For example, a leftward drag (pan.x < 0) goes to the
        // parent when the offset is at the lower bound.
        ratio > 3f -> !(pan.x < 0f && offsetX.value == offsetX.lowerBound) && !(pan.x > 0f && offsetX.value == offsetX.upperBound)
        // A ratio from 0.33 to 3 is diagonal, and the content always takes it.
        !(ratio < 0.33f) -> true
        else -> !(pan.y < 0f && offsetY.value == offsetY.lowerBound) && !(pan.y > 0f && offsetY.value == offsetY.upperBound)
    }
}
