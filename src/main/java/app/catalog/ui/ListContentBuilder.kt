/*
 * Renders the search result product list into a LazyListScope when the object is invoked as a
 * one-argument function, with the constructor fields supplying the inputs. The kind field picks
 * the branch; kind 0 casts the three fields and the argument to search state, search actions,
 * scroll state and list scope. It then builds seven state slots covering loading, error, empty and
 * footer rows, and passes them with the product list state to productsListContent. That call
 * renders each product through renderCatalogItem.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.productsListContent
import app.searchresult.ProductClickLambda
import app.searchresult.SearchResultActions
import app.searchresult.SearchResultState
import app.ui.product.renderCatalogItem
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * The search result list. For kind 0: branch is SearchResultState, state is SearchResultActions,
 * actions is LazyListState, and p1 is LazyListScope. Any other type throws.
 */
class ListContentBuilder(
    val branch: Any?,
    val state: Any?,
    val actions: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Only kind 0 has a branch, and the when has no else, so any other kind makes invoke
        // return without adding items.
        when (kind) {
            0 -> {
                // Each cast fails with an exception when its value has another type, and also when
                // it is null, because every target type is non-null.
                val searchState = branch as SearchResultState
                val searchActions = state as SearchResultActions
                val listState = actions as LazyListState
                val lazyListScope = p1 as LazyListScope
                val products = searchState.productsListState
                val productsActions = searchActions.productsActions
                val productListActions = productsActions.productListActions
                val onPagingErrorRetryClick = productsActions.onPagingErrorRetryClick
                // The initial-load error and the paging error both retry through the same callback.
                val slots = ProductListStatesComposables(
                    { item(content = PagedLoadingIndicatorComposable) },
                    { pagingState -> item { showErrorWithRetry(onRefreshClick = onPagingErrorRetryClick, parsedError = pagingState.getError()!!) } },
                    { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                    { item(content = spacerItem) },
                    { item(content = loadingFooterItem) },
                    { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp), onPagingErrorRetryClick) } },
                    { item(content = spacerItem) },
                )
                // The trailing lambda renders one product row and casts the product to
                // ProductCatalogStateful. It builds a fresh PlatformCatalogProductActions for each
                // row whose action, bookmark and click callbacks capture that row's index, so
                // handlers receive the position with the item.
                lazyListScope.productsListContent(
                    listState,
                    products,
                    true,
                    slots,
                    productListActions,
                    null,
                ) { product, index ->
                    renderCatalogItem(
                        modifier = Modifier,
                        item = product as ProductCatalogStateful,
                        actions = PlatformCatalogProductActions(
                            { productsActions.onProductActionClick(it, index) },
                            { productsActions.onProductBookmarkClick(it, index) },
                            ProductClickLambda(productsActions, index),
                        ),
                    )
                }
            }
        }
    }
}
