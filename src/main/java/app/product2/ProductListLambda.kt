/*
 * Fills a LazyListScope with the product list by passing the list state, the content state's
 * product list state and filter visibility to productsListContent. A ProductListStatesComposables
 * is built from item factories for the loading, error, empty, spacer and footer cases. Each
 * product row is rendered through a ProductContentLambda bound to the presenter.
 */
package app.product2

import app.productlist.ProductScreenActions
import app.productlist.ProductsListScreenState
import app.productlist2.ProductListStatesComposables
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.ui.EmptyResult
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.productsListContent
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductListLambda(
    private val listState: LazyListState,
    private val presenter: ProductScreenActions,
    private val state: ProductsListScreenState.Content
) : (LazyListScope) -> Unit {

    /**
     * Added after the header items of ProductScaffoldContent (the info block), so they scroll together with the products.
     */
    override fun invoke(lazyListScope: LazyListScope) {

        // Read once, so the full-screen error and the paging footer share the same retry action.
        val onPagingErrorRetryClick = presenter.productsActions.onPagingErrorRetryClick
        // Rows are cast to ProductCatalogStateful, so an item of any other type throws
        // ClassCastException, and a new ProductContentLambda is built for each row call.
        lazyListScope.productsListContent(
            listState,
            state.productsListState,
            state.isFiltersVisible,
            ProductListStatesComposables(
                { item(content = PagedLoadingIndicatorComposable) },
                { pagingState -> item { showErrorWithRetry(onRefreshClick = onPagingErrorRetryClick, parsedError = pagingState.getError()!!) } },
                { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                { item(content = spacerItem) },
                { item(content = loadingFooterItem) },
                { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), onPagingErrorRetryClick) } },
                { item(content = spacerItem) },
            ),
            presenter.productsActions.productListActions,
        ) { item, index -> ProductContentLambda(presenter)(item as ProductCatalogStateful, index) }
    }
}
