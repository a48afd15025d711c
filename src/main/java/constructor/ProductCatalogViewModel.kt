package constructor

import app.page.Page
import app.productscreen.state.ProductScreenState
import app.productscreen.state.ProductViewEvent
import app.productscreen.state.ProductViewEvent.ProductCatalogUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * The constructor screen's state holder: ConstructorViewModel hands it every ProductViewEvent and
 * it folds them into [stateFlow]. A catalog update changes the matching products in every block
 * and shelf list; the showcase list is kept by its own presenter.
 */
class ProductCatalogViewModel {
    /** The page starts loading as soon as the view model is made, so the first state is loading. */
    val stateFlow = MutableStateFlow(ProductScreenState.EMPTY.copy(isLoading = true))

    fun handleEvent(event: ProductViewEvent) = stateFlow.update { state ->
        when (event) {
            is ProductCatalogUpdate -> state.copy(
                shelvesProductsMap = state.shelvesProductsMap.mapValues { (_, products) -> products.map { updated(it, event) } },
                productsBlockMap = state.productsBlockMap.mapValues { (_, products) -> products.map { updated(it, event) } },
            )
            is ProductViewEvent.ProductPageLoaded -> state.copy(page = event.page ?: Page.EMPTY, error = null)
            is ProductViewEvent.ProductLoadFailed -> state.copy(error = event.error, isLoading = false)
            is ProductViewEvent.LoadingChanged -> state.copy(isLoading = event.isLoading)
            is ProductViewEvent.NoAuthSheetShown -> state.copy(noAuthBtmSheetStatus = event.sheetStatus)
            is ProductViewEvent.ShelvesProductsLoaded -> state.copy(shelvesProductsMap = event.map)
            is ProductViewEvent.ProductsBlockLoaded -> state.copy(productsBlockMap = event.map)
            is ProductViewEvent.ShowcaseProductsStateChanged -> state.copy(showcaseProductsState = event.showcaseProductState)
            is ProductViewEvent.UserLoginChanged -> state.copy(isUserLoggedIn = event.isUserLoggedIn)
            is ProductViewEvent.ProjectChanged -> state.copy(project = event.project)
        }
    }

    /**
     * Added carries the bookmark request in progress, Removed the new bookmark state, CartStatusChanged
     * the basket request in progress (as ConstructorViewModel sends them).
     */
    private fun updated(product: ProductCatalogStateful, event: ProductCatalogUpdate): ProductCatalogStateful = when (event) {
        is ProductCatalogUpdate.ProductFavoriteAdded ->
            if (product.bkId == event.productID) product.changeBookmarkLoading(event.isFavorite) else product
        is ProductCatalogUpdate.ProductFavoriteRemoved ->
            if (product.bkId == event.productID) product.changeBookmarkState(event.isFavorite) else product
        is ProductCatalogUpdate.ProductCartStatusChanged ->
            if (product.bkId == event.productID) product.changeProductActionLoading(event.isInCart) else product
        is ProductCatalogUpdate.FavoriteProductsLoaded -> product.changeBookmarkState(product.bkId in event.favoriteProductsIDs)
        is ProductCatalogUpdate.ProductAttractionsLoaded ->
            event.productsAttraction.firstOrNull { (it.first.toIntOrNull() ?: 0) == product.bkIdIntOrZero }
                ?.let { product.updateCustomerAttraction(it.second) } ?: product
        is ProductCatalogUpdate.ProductStateChanged ->
            if (product.bkId == event.productID) product.changeProductState(event.newState) else product
        // A product missing from the map gets no state.
        is ProductCatalogUpdate.ProductsStatesLoaded -> product.changeProductState(event.products[product.bkId])
    }
}
