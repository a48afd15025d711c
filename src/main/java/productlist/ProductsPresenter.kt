/*
 * Specializes the list presenter for ProductDomain items, with a new default paging config and
 * request scope, no extra paging callbacks and an empty initial paging state. Favorite and product
 * events edit the loaded products in place through pagingManager.updateItems. Single-product
 * events go through updateItem, matched by bkId, while bulk events such as favorite sets, basket
 * contents and attractions rewrite every loaded product. sortsLoader defaults to a loader that
 * returns an empty list.
 */
package productlist

import app.favorites.state.FavoriteUpdate
import app.filter2.CatalogFilter
import app.filter2.FilterState
import io.reactivex.Single
import ui.productlist.ProductsListCallbacks
import paging.PagingCallback
import paging.PagingConfig
import paging.RequestScope
import paging2.PagingRequestResult
import paging2.PagingState
import app.callbacks3.ProductEvent
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.filters2.SharedFiltersManager
import sort2.SortDomain

@Deprecated("Deprecated")
class ProductsPresenter(

    sharedFiltersManager: SharedFiltersManager,
    callbacks: ProductsListCallbacks,

    filterMapper: (List<CatalogFilter>) -> FilterState?,
    sortsLoader: suspend () -> List<SortDomain> = { emptyList() },

    pageFetcher: (page: Int, limit: Int, filters: List<CatalogFilter>, sort: SortDomain?) -> Single<PagingRequestResult<ProductDomain>>,

    ) : ListFilterPresenter<ProductDomain>(
    sharedFiltersManager,
    callbacks,
    sortsLoader,
    filterMapper,
    PagingConfig(),
    RequestScope(),
    PagingCallback(),
    PagingState.Empty,
    pageFetcher

) {

    // Error, state-changed and unauthorized results all clear the bookmark loading flag, so the loading
    // indicator never stays on after a bookmark request ends.
    fun handleItemEvent(singleEvent: FavoriteUpdate) = when (singleEvent) {
        is FavoriteUpdate.ProductBookmarkLoading -> {
            // Only products whose bkId equals productId change; if none match, the products keep
            // their values.
            updateItem(singleEvent.productId) { it.changeBookmarkLoading(true) }
        }
        is FavoriteUpdate.ProductBookmarkError -> {
            updateItem(singleEvent.productId) { it.changeBookmarkLoading(false) }
        }
        is FavoriteUpdate.ProductBookmarkStateChanged -> {
            updateItem(singleEvent.productId) {
                it.changeBookmarkState(singleEvent.newState)
            }
        }
        is FavoriteUpdate.OnFavoriteItemsUpdate -> {
            // newProducts is treated as the complete set, so any loaded product not in it is
            // marked as not favorite.
            pagingManager.updateItems { products ->
                products.map { product -> product.changeBookmarkState(product.bkId in singleEvent.newProducts) }
            }
        }
        is FavoriteUpdate.UserNotAuthorized -> {
            updateItem(singleEvent.productId) { it.changeBookmarkLoading(false) }
        }
    }


    fun handleViewEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.ProductStateChanging -> {
                // The action loading flag set here is cleared by ErrorEvent and
                // TransferToReservations; ProductStateChanged does not touch it directly.
                updateItem(singleEvent.productId) { it.changeProductActionLoading(true) }
            }

            is ProductEvent.ProductStateChanged -> {
                // The new state from the event replaces the state of each matching product.
                updateItem(singleEvent.productId) {
                    it.changeProductState(singleEvent.newState)
                }
            }
            is ProductEvent.BasketItemsUpdate -> {
                // Products absent from products go back to their original state rather than left
                // unchanged.
                pagingManager.updateItems { products ->
                    products.map { product -> product.changeProductState(singleEvent.products[product.bkId]) }
                }
            }
            is ProductEvent.ErrorEvent -> {
                updateItem(singleEvent.productId) { it.changeProductActionLoading(false) }
            }
            is ProductEvent.AttractionsChanged -> {
                // Example: with pairs (A, x) and (B, y), product A gets x, product B gets y, and
                // product C keeps its current attraction; if an id appears twice, its first pair
                // wins.
                val attractions = singleEvent.productsAttraction
                pagingManager.updateItems { products ->
                    products.map { product ->
                        val attraction = attractions.firstOrNull { it.first == product.bkId }?.second
                        if (attraction != null) product.updateCustomerAttraction(attraction) else product
                    }
                }
            }
            is ProductEvent.TransferToReservations -> {
                updateItem(singleEvent.productId) { it.changeProductActionLoading(false) }
            }
            else -> Unit
        }
    }

    // Every loaded product is visited, and function runs for each product whose bkId equals
    // productId, so duplicate ids are all updated.
    fun updateItem(productId: String, function: (ProductDomain) -> ProductDomain) {
        pagingManager.updateItems { items ->
            items.map { if (it.bkId == productId) function(it) else it }
        }
    }
}
