/*
 * Builds the per-index list row lambda that draws one item and asks for the next page when a row
 * near the end of the loaded list is composed.
 */
package app.paging.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import paging2.PagingState

internal fun <T : Any> PagedLazyItems(
    pagingState: PagingState.Content<T>,
    onLoadMore: () -> Unit,
    itemContent: @Composable (item: T, index: Int) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->

            val state = pagingState
            val items = state.products

                // Requests the next page once one of the last five items is composed.
                if (!state.isLoading && state.error == null && !state.isEndReached) {
                    // With 12 items the threshold is 7, so indexes 7 to 11 trigger; with fewer
                    // than five items every index does.
                    if (index >= items.size - 5) {
                        // This can run for several rows in a row, because only the captured
                        // state's flags guard it.
                        onLoadMore()
                    }
                }
                itemContent.invoke(items[index], index)

    }
