/*
 * Maps a keyboard action to a focus change picked by the action code.
 */
package app.ui.compose2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(@JvmField val focusManager: FocusManager, @JvmField val action: Int) :
    (KeyboardActionScope) -> Unit {
    override operator fun invoke(keyboardActions: KeyboardActionScope) {
        // Code 0 clears focus without forcing it, and any other value moves focus down.
        when (action) {
            0 -> focusManager.clearFocus(false)
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
