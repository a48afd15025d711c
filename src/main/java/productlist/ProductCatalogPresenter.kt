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
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.filters2.SharedFiltersManager
import sort2.SortDomain

/**
 * Handles the same favorite and basket events for catalog items. Unlike ProductsPresenter, the
 * paging config and request scope can be passed in.
 */
class ProductCatalogPresenter(

    sharedFiltersManager: SharedFiltersManager,
    callbacks: ProductsListCallbacks,

    filterMapper: (List<CatalogFilter>) -> FilterState?,
    sortsLoader: suspend () -> List<SortDomain>,

    pagingConfig: PagingConfig = PagingConfig(),
    requestScope: RequestScope = RequestScope(),
    pageFetcher: (page: Int, limit: Int, filters: List<CatalogFilter>, sort: SortDomain?) -> Single<PagingRequestResult<ProductCatalogStateful>>,

    ) : ListFilterPresenter<ProductCatalogStateful>(
    sharedFiltersManager,
    callbacks,
    sortsLoader,
    filterMapper,
    pagingConfig,
    requestScope,
    PagingCallback(),
    PagingState.Empty,
    pageFetcher,

) {

    /**
     * Error, state-changed and unauthorized results all reset isFavoriteLoading, so a finished
     * request never leaves an item marked as loading.
     */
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
            // Items whose id is missing from favoriteIds lose their favorite flag, since the set
            // is taken as complete.
            pagingManager.reload { items ->
                items.map { item -> item.copy(isFavorite = item.id in singleEvent.favoriteIds) }
            }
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
                // An item with no entry in basketItems gets quantity 0, so items removed from the
                // basket are reset.
                pagingManager.reload { items ->
                    items.map { item -> item.copy(basketQuantity = singleEvent.basketItems[item.id] ?: 0) }
                }
            }
            is ProductEvent.ErrorEvent -> {
                updateItem(singleEvent.productId) { it.copy(isBasketLoading = false) }
            }
            is ProductEvent.AttractionsChanged -> {
                val attractions = singleEvent.productsAttraction
                // Items without an attraction entry stay unchanged. For repeated ids, the first
                // pair is used.
                pagingManager.reload { items ->
                    items.map { item ->
                        val attraction = attractions.firstOrNull { it.first == item.id }?.second
                        if (attraction != null) item.copy(customerAttraction = attraction) else item
                    }
                }
            }
            is ProductEvent.TransferToReservations -> {
                updateItem(singleEvent.productId) { it.copy(isReserved = true) }
            }
            else -> Unit
        }
    }

    /**
     * Replaces all loaded items with the given id. An unknown id leaves the list as it was.
     */
    fun updateItem(productId: String, function: (ProductCatalogStateful) -> ProductCatalogStateful) {
        pagingManager.reload { items ->
            items.map { if (it.id == productId) function(it) else it }
        }
    }
}
