package app.ui.lambdas3

import androidx.compose.foundation.lazy.LazyListState

/**
 * Must be called from a coroutine. It scrolls the list back to item 0, offset 0.
 */
suspend fun CheckoutLoadCoroutine(sheetState: LazyListState) {
    sheetState.scrollToItem(0, 0)
}
