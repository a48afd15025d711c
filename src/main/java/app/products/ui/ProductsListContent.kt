package app.products.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.productlist2.ProductListState
import paging2.PagingState
import ui.productlist.ProductListActions

class ProductsListContent(
    private val lazyListState: LazyListState,
    private val stickyHeaderEnabled: Boolean,
    private val sortFilterState: ProductListState,
    private val filterActions: ProductListActions
) : (LazyListScope, PagingState.Content) -> Unit {

    override fun invoke(value: LazyListScope, it: PagingState.Content) {

        // The header is emitted before any other item so it is the one that sticks. Its content
        // gets the header's own item index, which the scroll check compares against.
        value.stickyHeader(contentType = "sortsAndFilters") { index ->

            StickyFilterHeader(
                uiState = it,
                lazyListState = lazyListState,
                showHeader = stickyHeaderEnabled,
                sortFilterState = sortFilterState,
                onFilterClick = filterActions,
            ).run {
                Content(index)
            }
        }

        // This spacer always follows the header, ahead of whatever items come after it.
        value.item(
            content = {
                SpacerItem(space = Spacing.spacing8)
            }
        )
    }

}
