/*
 * Waits for drag gestures in this pointer input scope and hands them to a DragGestureCallback that
 * holds the coroutine scope, the offset and scale states, the text size states and the item
 * callbacks; it suspends until detectDragGestures returns.
 */
package org.koin.generated.DefaultKy

import app.actions2.ItemCallbacks
import pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import gestures.detectDragGestures
import gestures.PointerDragObserver

suspend fun PointerInputScope.collectGestures(
    scope: CoroutineScope,
    offsetState: MutableState<Offset>,
    scaleState: MutableState<Float>,
    canvasTextWidth: State<Int?>,
    canvasTextHeight: State<Int?>,
    handler: ItemCallbacks
) {
    detectDragGestures(
        this,
        PointerDragObserver(
            false,
            DragGestureCallback(scope, offsetState, scaleState, canvasTextWidth, canvasTextHeight, handler),
            null
        )
    )
}
