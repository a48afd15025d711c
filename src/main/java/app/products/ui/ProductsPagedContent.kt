package app.products.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.productlist2.ProductListStatesComposables
import paging2.PagingState

class ProductsPagedContent(
    private val headerContent: (LazyListScope, PagingState.Content) -> Unit,
    private val listScope: Arrangement.Horizontal,
    private val itemKeyProvider: (Int) -> Any,
    private val emptyContent: @Composable () -> Unit,
    private val footerState: ProductListStatesComposables,
    private val pageSize: Int,
    private val onRetry: () -> Unit,
) : (LazyListScope, PagingState.Content) -> Unit {

    /**
     * Items appear in the order they are added. That order is header, then product grid, then one
     * paging footer.
     */
    override fun invoke(lazyScope: LazyListScope, state: PagingState.Content) {
        headerContent(lazyScope, state)
        // The load-more trigger gets the page size and retry callback. The key provider takes a
        // position, so keys must stay stable as pages append.
        lazyScope.gridItems(
            products = state.products,
            listScope = listScope,
            loadMoreTrigger = LoadMoreTrigger(
                state = state,
                pageSize = pageSize,
                onRetry = onRetry,
            ),
            key = itemKeyProvider,
            emptyContent = emptyContent
        )
        // Only the footer that matches the current paging state is shown: end reached, loading
        // more, error or no further request.
        lazyScope.pagingStateContent(
            state = state,
            endReachedContent = footerState.endReachedComposable,
            additionalLoadingContent = footerState.additionalLoadingComposable,
            additionalErrorContent = footerState.additionalErrorComposable,
            noAdditionalRequestContent = footerState.noAdditionalRequestComposable,
        )
    }
}
