package app.basket.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Must run inside a coroutine because hide() suspends.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ClearBasketConfirmContinuation(
    onConfirmBtnClick: () -> Unit,
    sheetState: SheetState
) {
    onConfirmBtnClick()
    // Close the sheet once the confirm action has run
    sheetState.hide()
}
