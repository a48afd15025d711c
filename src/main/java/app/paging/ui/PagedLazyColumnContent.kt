/*
 * Fills a LazyColumn with the caller's extra rows first, then one row per loaded product, then at
 * most one trailing row for loading or for the end of the list.
 */
package app.paging.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import paging2.PagingState

/**
 * Passed directly as LazyColumn content, it holds a single snapshot of the paging state, so a new
 * state needs a new instance.
 */
internal class PagedLazyColumnContent<T : Any>(
    private val extraContent: LazyListScope.() -> Unit,
    private val pagingState: PagingState.Content<T>,
    private val endContent: (@Composable LazyItemScope.() -> Unit)?,
    private val loadingContent: (@Composable LazyItemScope.() -> Unit)?,
    private val onLoadMore: () -> Unit,
    private val itemContent: @Composable (item: T, index: Int) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(
        scope: LazyListScope
    ) {
        scope.extraContent()
        scope.items(
            count = pagingState.products.size,
            itemContent = PagedLazyItems(pagingState, onLoadMore, itemContent)
        )

        // The loading row takes priority over the end row, and while an error is set no trailing
        // row appears at all.
        if (pagingState.isLoading) {
            loadingContent?.let {
                scope.item(
                    content = { it() }
                )
            }
        }
        else if (pagingState.error == null && pagingState.isEndReached) {
            // A null slot adds no row.
            endContent?.let {
                scope.item(
                    content = { it() }
                )
            }
        }

    }
}
