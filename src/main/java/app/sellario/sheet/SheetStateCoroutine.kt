/*
 * Fully expands the given bottom sheet, suspending while it animates.
 */
package app.sellario.sheet

import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun SheetStateCoroutine(sheetState: BottomSheetScaffoldState) {
    sheetState.bottomSheetState.expand()
}
