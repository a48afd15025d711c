package app.reservationmap

import androidx.compose.ui.focus.FocusState
import app.sellario.sheet.SheetStateCoroutine
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *handles a focus change: once focused,
 *launches the owner's coroutine selected by kind
 **/
class MapEventHandler(
    private val scope: CoroutineScope,
    private val owner: BottomSheetScaffoldState,
    private val kind: Int,
) : (FocusState) -> Unit {

    override operator fun invoke(focus: FocusState) {
        // kind 0 runs ScrollStateEffect and any other value runs SheetStateCoroutine. Losing focus
        // does nothing. Each gain of focus launches a new coroutine in scope.
        when (kind) {
            0 -> {
                if (focus.isFocused) {
                    scope.launch {
                        ScrollStateEffect(owner)
                    }
                }
            }
            else -> {
                if (focus.isFocused) {
                    scope.launch {
                        SheetStateCoroutine(owner)
                    }
                }
            }
        }
    }
}
