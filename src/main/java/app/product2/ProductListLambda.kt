/*
 * Fills a lazy list for the product screen: first a header item built from the content state, then
 * the paging content from productsListContent. The paging call receives the list scroll state, the
 * paging state, the filter visibility flag, a set of composables for filters, errors and items,
 * and the presenter's action handlers. Both retry composables share the one
 * onPagingErrorRetryClick callback.
 */
package app.product2

import app.productlist.ProductScreenActions
import app.productlist.ProductsListScreenState
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagingStateKt
import app.compose.support.ErrorRetryLambda
import app.filters.FiltersLambda
import app.compose.support.IndexedLambda
import app.compose.support.InitErrorRetryLambda
import app.compose.support.ListHeaderLambda
import app.compose.support.MultiLambda
import app.compose.support.PagingItemLambda
import app.checkout.mapping.CheckoutLambdaFunction
import app.ui.stepper.ComposeActionLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit

class ProductListLambda(
    private val listState: LazyListState,
    private val presenter: ProductScreenActions,
    private val state: ProductsListScreenState.Content
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {

        // This is added before productsListContent runs, so the header is always the first item of
        // the list.
        lazyListScope.item(
            content = composableLambdaInstance(
                -1460627438,
                true,
                ListHeaderLambda(state, 1)
            )
        )

        // ProductContentLambda receives the presenter, so the auxiliary elements of each product
        // card send their actions to presenter.productsActions.
        PagingStateKt.productsListContent(
            lazyListScope = lazyListScope,

            callbacks = listState,

            pagingState = state.productsListState,

            isFiltersVisible = state.isFiltersVisible,

            listActions = ProductListStatesComposables(
                FiltersLambda(6),
                InitErrorRetryLambda(presenter.productListActions.onPagingErrorRetryClick, 7),
                IndexedLambda(7),
                PagingItemLambda(0, 4),
                MultiLambda(6),
                ErrorRetryLambda(presenter.productListActions.onPagingErrorRetryClick, 3),
                ComposeActionLambda(state, 7)
            ),

            productListActions = presenter.productListActions.productListActions,

            productCardEndWidget = CheckoutLambdaFunction(3),

            productCardAuxElements = composableLambdaInstance(
                1162228443,
                true,
                ProductContentLambda(presenter)
            )
        )
    }
}
