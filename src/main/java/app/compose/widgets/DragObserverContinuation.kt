package app.compose.widgets

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class DragObserverContinuation(private val receiver: PointerInputScope, private val observer: PointerDragObserver) {
    suspend fun invokeSuspend() {
        // The pointer change is ignored on drag; only the drag delta reaches the observer.
        receiver.detectDragGestures(
            onDragStart = { observer.onStart(it) },
            onDragEnd = { observer.onStop() },
            onDragCancel = { observer.onCancel() },
            onDrag = { _, delta -> observer.onDrag(delta) },
        )
    }
}
