/*
 * Adds the list's top section to a LazyListScope: a sticky header that carries sorts and filters,
 * followed by an 8 dp spacer item. The class is itself a function of the scope and the paging
 * state, matching the headerContent type that ProductsPagedContent takes.
 */
package app.products.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListState
import app.productlist2.ProductListState
import paging2.PagingState
import ui.productlist.ProductListActions

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
class ProductsListContent(
    private val lazyListState: LazyListState,
    private val stickyHeaderEnabled: Boolean,
    private val sortFilterState: ProductListState<*>,
    private val filterActions: ProductListActions
) : (LazyListScope, PagingState<*>) -> Unit {

    override fun invoke(value: LazyListScope, it: PagingState<*>) {

        value.stickyHeader(contentType = "sortsAndFilters") {
            // Takes the list index of the visible item whose contentType is sortsAndFilters. It
            // falls back to 0 when that item is not among the visible ones, and the result is
            // handed to StickyFilterHeader.Content.
            val index = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.contentType == "sortsAndFilters" }?.index ?: 0

            // Callers must pass a Content state. Any other PagingState makes this cast throw when
            // the header composes.
            StickyFilterHeader(
                uiState = it as PagingState.Content<*>,
                lazyListState = lazyListState,
                showHeader = stickyHeaderEnabled,
                sortFilterState = sortFilterState,
                onFilterClick = filterActions,
            ).run {
                Content(index)
            }
        }

        value.item(
            content = {
                Spacer(Modifier.height(8.dp))
            }
        )
    }

}
