/*
 * Builds the per-index grid cell lambda that draws one item and asks for the next page when a cell
 * near the end of the loaded list is composed.
 */
package app.paging.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import paging2.PagingState

internal fun <T : Any> PagedGridItems(
    pagingState: PagingState.Content<T>,
    onLoadMore: () -> Unit,
    itemContent: @Composable (item: T, index: Int) -> Unit,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
            val state = pagingState
            val items = state.products

                // Requests the next page once one of the last six items is composed.
                if (!state.isLoading && state.error == null && !state.isEndReached) {
                    // With 20 items the threshold is 14, so indexes 14 to 19 trigger; with fewer
                    // than six items every index does.
                    if (index >= items.size - 6) {
                        // This can run for several cells in a row, because only the captured
                        // state's flags guard it.
                        onLoadMore()
                    }
                }
                itemContent.invoke(items[index], index)
    }
