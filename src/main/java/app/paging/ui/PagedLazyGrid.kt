/*
 * Fills a LazyGrid with extra cells, then one cell per loaded product, then a trailing full-width
 * loading or error row.
 */
package app.paging.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import paging2.PagingState

/**
 * key maps an index to an item key; when it is null the grid uses its default positional keys.
 */
internal class PagedLazyGrid<T : Any>(
    private val extraContent: LazyGridScope.() -> Unit,
    private val pagingState: PagingState.Content<T>,
    private val key: ((index: Int) -> Any)?,
    private val loadingContent: (@Composable LazyGridItemScope.() -> Unit)?,
    private val errorContent: (@Composable LazyGridItemScope.() -> Unit)?,
    private val onLoadMore: () -> Unit,
    private val itemContent: @Composable (item: T, index: Int) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(
        scopeGrid: LazyGridScope
    ) {
        // Extra cells come first, and the product lambda still gets indexes starting at zero.
        extraContent.invoke(scopeGrid)

        val items = pagingState.products
        scopeGrid.items(
            count = items.size,
            key = key,
            itemContent = PagedGridItems(pagingState, onLoadMore, itemContent)
        )

        // Loading and error rows take the full width of the grid.
        if (pagingState.isLoading) {
            loadingContent?.let {
                // The span equals the line's full column count, so in a three-column grid this row
                // takes all three cells.
                scopeGrid.item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = { it() }
                )
            }
        }
        else if (pagingState.error != null) {
            // Reached only when not loading; unlike the list content there is no end-of-list row.
            errorContent?.let {
                scopeGrid.item(
                    span = { GridItemSpan(maxLineSpan) },
                    content = { it() }
                )
            }
        }
    }
}
