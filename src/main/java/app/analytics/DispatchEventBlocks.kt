package app.analytics

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.basket.composables.ClearBasketDismissContinuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body DispatchEvent launches for the clear-basket sheet: it hides the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun clearBasketDismissBlock(sheetState: SheetState): suspend CoroutineScope.() -> Unit = {
    ClearBasketDismissContinuation(sheetState)
}
