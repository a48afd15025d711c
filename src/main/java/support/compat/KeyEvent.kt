/*
 * Wraps an Android key event as an immutable Compose value. Equality, hash and text all come from
 * the wrapped native event.
 */
package support.compat

@androidx.compose.runtime.Immutable
class KeyEvent(val nativeKeyEvent: android.view.KeyEvent) {

    override fun equals(other: Any?): Boolean {
        if (other is KeyEvent) {
            return this.nativeKeyEvent == other.nativeKeyEvent
        }
        return false
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
