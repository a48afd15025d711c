/*
 * Fills a LazyListScope for a paged product list in three parts: an optional header, the products
 * as grid items, and then footer slots for the paging state. Every call needs a Content state,
 * because the products and footer both come from it.
 */
package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.productlist2.ProductListStatesComposables
import paging2.PagingState

class ProductsPagedContent(
    private val headerContent: ((LazyListScope, PagingState<*>) -> Unit)?,
    private val verticalArrangementSpacing: Arrangement.HorizontalOrVertical,
    private val itemKeyProvider: ((Any) -> Any)?,
    private val cont: @Composable (Any, Int) -> Unit,
    private val listStates: ProductListStatesComposables,
    private val pagingItemThreshold: Int,
    private val onLoadMore: () -> Unit,
) : (LazyListScope, PagingState<*>) -> Unit {

    override fun invoke(lazyScope: LazyListScope, pagingState: PagingState<*>) {
        // The cast still checks the class at runtime, so any PagingState other than Content throws
        // a ClassCastException here.
        @Suppress("UNCHECKED_CAST") val state = pagingState as PagingState.Content<Any>
        // The header is added before the grid so that its items come first in the list. A null
        // headerContent adds nothing.
        headerContent?.invoke(lazyScope, state)
        // The load-more trigger gets the threshold and onLoadMore. The key provider takes the
        // item, so keys stay stable as pages append.
        lazyScope.gridItems(
            itemsList = state.products,
            verticalArrangementSpacing = verticalArrangementSpacing,
            itemCallback = LoadMoreTrigger(state, pagingItemThreshold, onLoadMore)::invoke,
            itemKey = itemKeyProvider,
            content = cont
        )
        // The end-reached, loading, error and no-request composables are added after the grid
        // items, so they land below the last row of products.
        lazyScope.pagingStateContent(
            state = state,
            endReachedComposable = listStates.endReachedComposable,
            loadingComposable = listStates.additionalLoadingComposable,
            errorComposable = listStates.additionalErrorComposable,
            noRequestComposable = listStates.noAdditionalRequestComposable,
        )
    }
}
