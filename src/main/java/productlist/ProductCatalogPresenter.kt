/*
 * Specializes the list presenter for ProductCatalogStateful items, with no extra paging callbacks
 * and an empty initial paging state. Favorite and product events become in-place edits of the
 * loaded items through pagingManager.updateItems. Single-product events go through updateItem,
 * matched by bkId, while bulk events such as favorite sets, basket contents and attractions
 * rewrite every loaded item. Default paging config and request scope are used unless the caller
 * passes its own.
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
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.filters2.SharedFiltersManager
import sort2.SortDomain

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
     * Error, state-changed and unauthorized results all reset the bookmark loading flag, so a finished
     * request never leaves an item marked as loading.
     */
    fun handleItemEvent(singleEvent: FavoriteUpdate) = when (singleEvent) {
        is FavoriteUpdate.ProductBookmarkLoading -> {
            // Only items whose bkId equals productId change; if none match, the items keep their
            // values.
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
            // Items whose id is missing from newProducts lose their bookmark, since the set
            // is taken as complete.
            pagingManager.updateItems { items ->
                items.map { item -> item.changeBookmarkState(item.bkId in singleEvent.newProducts) }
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
                // The new state from the event replaces the state of each matching item.
                updateItem(singleEvent.productId) {
                    it.changeProductState(singleEvent.newState)
                }
            }
            is ProductEvent.BasketItemsUpdate -> {
                // An item with no entry in products goes back to its original state, so items removed from the
                // basket are reset.
                pagingManager.updateItems { items ->
                    items.map { item -> item.changeProductState(singleEvent.products[item.bkId]) }
                }
            }
            is ProductEvent.ErrorEvent -> {
                updateItem(singleEvent.productId) { it.changeProductActionLoading(false) }
            }
            is ProductEvent.AttractionsChanged -> {
                // Example: with pairs (A, x) and (B, y), item A gets x, item B gets y, and item C
                // keeps its current attraction; if an id appears twice, its first pair wins.
                val attractions = singleEvent.productsAttraction
                pagingManager.updateItems { items ->
                    items.map { item ->
                        val attraction = attractions.firstOrNull { it.first == item.bkId }?.second
                        if (attraction != null) item.updateCustomerAttraction(attraction) else item
                    }
                }
            }
            is ProductEvent.TransferToReservations -> {
                updateItem(singleEvent.productId) { it.changeProductActionLoading(false) }
            }
            else -> Unit
        }
    }

    /**
     * Every loaded item is visited, and function runs for each item whose bkId equals productId,
     * so duplicate ids are all updated.
     */
    fun updateItem(productId: String, function: (ProductCatalogStateful) -> ProductCatalogStateful) {
        pagingManager.updateItems { items ->
            items.map { if (it.bkId == productId) function(it) else it }
        }
    }
}
