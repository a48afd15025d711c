/*
 * Wraps a sheet state so the hint sheet can be hidden from a coroutine.
 */
package app.ui.controls

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Скрывает лист [FilterHintBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
class FilterHintDismissEffect(
    private val sheetState: SheetState,
) {
    /**
     * Suspends until the sheet has hidden, so it has to run inside a coroutine scope.
     */
    suspend fun run() {
        sheetState.hide()
    }
}
