/*
 * Runs two pointer-input loops at once on one observer: one reports each press and release, and
 * the other reports drag start, delta, end and cancel. Both launch undispatched, and the function
 * returns only after both loops end.
 */
package app.compose.widgets

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object GestureDetectors {

    @JvmStatic
    suspend fun PointerInputScope.detectDownAndDragGesturesWithObserver(
        observer: PointerDragObserver
    ) {
        coroutineScope {
            launch(start = CoroutineStart.UNDISPATCHED) {
                DragGestureContinuation(this@detectDownAndDragGesturesWithObserver, observer).invokeSuspend()
            }
            launch(start = CoroutineStart.UNDISPATCHED) {
                DragObserverContinuation(this@detectDownAndDragGesturesWithObserver, observer).invokeSuspend()
            }
        }
    }
}
