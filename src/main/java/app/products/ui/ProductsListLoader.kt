/*
 * Scrolls the product list once to pageIndex after a refresh. A call made while refreshing sets
 * loadingState, and the next call after the refresh clears it and scrolls; scroll failures are
 * reported, not thrown.
 */
package app.products.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.core2.CrashReporter
import paging2.PagingState

internal class ProductsListLoader(
    private val state: PagingState.Content<Any>,
    private val listState: LazyListState,
    private val pageIndex: Int,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        if (loadingState.value && !state.isRefreshing) {
            // The flag is cleared before scrolling, so a failed or repeated call won't scroll
            // again until another refresh sets it.
            loadingState.value = false
            try {
                listState.scrollToItem(pageIndex, -1)
            } catch (e: Exception) {
                CrashReporter.recordError(
                    throwable = e,
                    message = "КРАШ ПРИ ПОПЫТКЕ РУЧНОГО СКРОЛЛА ВНУТРИ productsList"
                )
            }
        } else if (state.isRefreshing) {
            loadingState.value = true
        }
    }
}
