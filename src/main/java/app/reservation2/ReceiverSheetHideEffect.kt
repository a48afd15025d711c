/*
 * Wraps a SheetState so that invoking this object from a coroutine suspends until the sheet is
 * hidden.
 */
package app.reservation2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class ReceiverSheetHideEffect(
    private val sheetState: SheetState
) {
    @OptIn(ExperimentalMaterial3Api::class)
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
