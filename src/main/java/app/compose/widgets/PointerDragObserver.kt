package app.compose.widgets

import androidx.compose.ui.geometry.Offset

/** Receives the down/up of every gesture and the start, steps, end and cancel of a drag. */
interface PointerDragObserver {
    fun onDown()
    fun onUp()
    fun onStart(offset: Offset)
    fun onStop()
    fun onCancel()
    fun onDrag(delta: Offset)
}
