package app.otp

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.positionChanged

/** Consumes every change of the event whose position moved (as the zoom gesture in Zoomable.kt does). */
internal fun PointerEvent.consumeChanges() {
    changes.forEach { if (it.positionChanged()) it.consume() }
}
