package app.reservation2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/**
 * Picks the target anchor from the sheet's current state, then suspends until the state call
 * returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ReservationSheetExpandContinuation(sheetState: SheetState) {
    // Settle on the partially expanded anchor when the sheet has one, otherwise expand fully
    val targetState =
        if (!sheetState.hasPartiallyExpandedState) {
            SheetValue.Expanded
        } else {
            SheetValue.PartiallyExpanded
        }
    if (targetState == SheetValue.Expanded) sheetState.expand() else sheetState.partialExpand()
}
