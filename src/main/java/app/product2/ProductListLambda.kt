package app.product2

import app.productlist.ProductScreenActions
import app.productlist.ProductsListScreenState
import app.productlist2.ProductListStatesComposables
import app.products.ui.productsListContent
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.catalog.ui.EmptyResult
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.compose.support.ListHeaderLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.Unit

class ProductListLambda(
    private val listState: LazyListState,
    private val presenter: ProductScreenActions,
    private val state: ProductsListScreenState.Content
) : (LazyListScope) -> Unit {

    /**
     * Items are emitted in call order, so the header always comes before the product list content.
     */
    override fun invoke(lazyListScope: LazyListScope) {

        // The header is its own list item, so it scrolls together with the products.
        lazyListScope.item(
            content = composableLambdaInstance(
                -1460627438,
                true,
                ListHeaderLambda(state, 1)
            )
        )

        // The initial-load error and the paging error both retry through the same
        // onPagingErrorRetryClick handler.
        val onPagingErrorRetryClick = presenter.productsActions.onPagingErrorRetryClick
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
            // Items are keyed by bkId.
            { (it as ProductCatalogStateful).bkId },
        ) { product, index -> ProductContentLambda(presenter)(product as ProductCatalogStateful, index) }
    }
}
