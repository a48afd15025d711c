/*
 * Suspends while the given sheet state animates open to its fully expanded value.
 */
package app.reservation2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ReservationPointSheetSuspendLambda(sheetState: SheetState) {
    sheetState.expand()
}
