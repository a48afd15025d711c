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

/**
 * Default sortsLoader yields no sorts. Paging uses a default config, a new request scope and
 * no-argument callbacks.
 */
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

    // Error, state-changed and unauthorized results all clear isFavoriteLoading, so the loading
    // indicator never stays on after a bookmark request ends.
    fun handleItemEvent(singleEvent: FavoriteUpdate) = when (singleEvent) {
        is FavoriteUpdate.ProductBookmarkLoading -> {
            updateItem(singleEvent.productId) { it.copy(isFavoriteLoading = true) }
        }
        is FavoriteUpdate.ProductBookmarkError -> {
            updateItem(singleEvent.productId) { it.copy(isFavoriteLoading = false) }
        }
        is FavoriteUpdate.ProductBookmarkStateChanged -> {
            updateItem(singleEvent.productId) {
                it.copy(isFavorite = singleEvent.isFavorite, isFavoriteLoading = false)
            }
        }
        is FavoriteUpdate.OnFavoriteItemsUpdate -> {
            // favoriteIds is treated as the complete set, so any loaded product not in it is
            // marked as not favorite.
            pagingManager.reload(ActionFunction(0) { product: ProductDomain ->
                product.copy(isFavorite = product.id in singleEvent.favoriteIds)
            })
        }
        is FavoriteUpdate.UserNotAuthorized -> {
            updateItem(singleEvent.productId) { it.copy(isFavoriteLoading = false) }
        }
    }


    fun handleViewEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.ProductStateChanging -> {
                updateItem(singleEvent.productId) { it.copy(isBasketLoading = true) }
            }

            is ProductEvent.ProductStateChanged -> {
                updateItem(singleEvent.productId) {
                    it.copy(basketQuantity = singleEvent.quantity, isBasketLoading = false)
                }
            }
            is ProductEvent.BasketItemsUpdate -> {
                // Products absent from basketItems are set to quantity 0 rather than left
                // unchanged.
                pagingManager.reload(ActionFunction(0) { product: ProductDomain ->
                    product.copy(basketQuantity = singleEvent.basketItems[product.id] ?: 0)
                })
            }
            is ProductEvent.ErrorEvent -> {
                updateItem(singleEvent.productId) { it.copy(isBasketLoading = false) }
            }
            is ProductEvent.AttractionsChanged -> {
                val attractions = singleEvent.productsAttraction
                // Only products listed in attractions change. If an id appears more than once, its
                // first pair wins.
                pagingManager.reload { products ->
                    products.map { product ->
                        val attraction = attractions.firstOrNull { it.first == product.id }?.second
                        if (attraction != null) product.copy(customerAttraction = attraction) else product
                    }
                }
            }
            is ProductEvent.TransferToReservations -> {
                updateItem(singleEvent.productId) { it.copy(isReserved = true) }
            }
            else -> Unit
        }
    }

    // Every loaded item with a matching id is replaced. If no item matches, the list is kept as
    // is.
    fun updateItem(productId: String, function: (ProductDomain) -> ProductDomain) {
        pagingManager.reload { items ->
            items.map { if (it.id == productId) function(it) else it }
        }
    }
}
