package app.compose.widgets

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.NavigationAction
import app.navigation2.CallbackDispatcher

class DragObserverContinuation(private val receiver: PointerInputScope, private val observer: PointerDragObserver) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend() {
        // Each cast relies on the wrapper implementing that function type. The kind numbers select
        // the observer callback, so a wrong kind routes events to another handler or fails when it
        // is cast.
        receiver.detectDragGestures(
            onDragStart = CallbackDispatcher(observer, 5) as (Offset) -> Unit,
            onDragEnd = NavigationAction(observer, 2) as () -> Unit,
            onDragCancel = ActionCallback(observer, 0) as () -> Unit,
            onDrag = ComposeLambdaWrapper(observer, 0) as (PointerInputChange, Offset) -> Unit,
        )
    }
}
