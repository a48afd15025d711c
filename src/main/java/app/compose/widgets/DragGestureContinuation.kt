/*
 * For every gesture in the pointer scope, runs one press-and-release pass of
 * PreDragGestureContinuation, reporting to the same observer.
 */
package app.compose.widgets

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureContinuation(private val receiver: PointerInputScope, private val observer: PointerDragObserver) {
    suspend fun invokeSuspend() {
        receiver.awaitEachGesture {
            PreDragGestureContinuation(observer).run { invoke() }
        }
    }
}
