/*
 * Suspends while the given sheet state animates to hidden, and returns once it is closed.
 */
package app.reservation2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ReservationSheetHideContinuation(sheetState: SheetState) {
    sheetState.hide()
}
