/*
 * Follows a single press. It waits for the first down, even if another handler already consumed
 * it, and calls onDown. It then reads Main-pass events until the first pointer is no longer
 * reported as pressed, and calls onUp.
 */
package app.compose.widgets

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

class PreDragGestureContinuation(private val callback: PointerDragObserver) {

    suspend fun AwaitPointerEventScope.invoke() {
        val d_ = awaitFirstDown(requireUnconsumed = false)
        val id = d_.id
        callback.onDown()
        var event2 = awaitPointerEvent(PointerEventPass.Main)
        // keep waiting while the first pointer is still pressed
        while (true) {
            val t2: List<PointerInputChange> = event2.changes
            // Index of the first pointer's pressed change in this event, or -1. For example, an
            // event whose only change shows that pointer lifted gives -1 and ends the wait.
            var upIdentifyingType = 0
            while (true) {
                if (upIdentifyingType >= t2.size) {
                    upIdentifyingType = -1
                    break
                }
                val s = t2[upIdentifyingType]
                if (s.id == id && s.pressed) {
                    break
                }
                upIdentifyingType++
            }
            if (upIdentifyingType == -1) {
                break
            }
            event2 = awaitPointerEvent(PointerEventPass.Main)
        }
        // Not reached if the coroutine is cancelled while waiting, so onDown may have no matching
        // onUp.
        callback.onUp()
    }
}
