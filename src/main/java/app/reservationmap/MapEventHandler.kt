/*
 * Works as a focus listener: gaining focus launches one of two owner calls in the given scope, and
 * losing focus does nothing.
 */
package app.reservationmap

import androidx.compose.ui.focus.FocusState
import app.sellario.sheet.sheetStateCoroutine
import app.theme.colors.SheetCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *handles a focus change: once focused,
 *launches the owner's coroutine selected by kind
 **/
class MapEventHandler(
    private val scope: CoroutineScope,
    private val owner: SheetCallbacks,
    private val kind: Int,
) : (FocusState) -> Unit {

    override operator fun invoke(focus: FocusState) {
        // kind 0 selects scrollStateEffect; every other value, such as 1 or -3, selects
        // sheetStateCoroutine.
        when (kind) {
            0 -> {
                if (focus.isFocused) {
                    // launch returns at once, so the focus callback does not wait for the owner
                    // call to finish.
                    scope.launch {
                        owner.scrollStateEffect()
                    }
                }
            }
            else -> {
                if (focus.isFocused) {
                    scope.launch {
                        owner.sheetStateCoroutine()
                    }
                }
            }
        }
    }
}
