/*
 * Calling this object suspends the caller until the held bottom sheet state finishes showing.
 */
package app.reservation2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class ReceiverSheetShowEffect(
    private val sheetState: SheetState
) {
    @OptIn(ExperimentalMaterial3Api::class)
    suspend operator fun invoke() {
        sheetState.show()
    }
}
