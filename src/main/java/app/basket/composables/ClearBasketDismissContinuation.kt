/*
 * Suspends until the given bottom sheet has finished hiding.
 */
package app.basket.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ClearBasketDismissContinuation(sheetState: SheetState) {
    sheetState.hide()
}
