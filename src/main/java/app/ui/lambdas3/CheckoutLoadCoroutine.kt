package app.ui.lambdas3

import androidx.compose.foundation.lazy.LazyListState

/**
 * Must be called from a coroutine. It passes zero for both arguments of the sheet state's f.
 */
suspend fun CheckoutLoadCoroutine(sheetState: LazyListState) {
    sheetState.f(0, 0)
}
