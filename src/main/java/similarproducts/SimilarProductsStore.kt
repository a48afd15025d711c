/*
 * Keeps the similar-products screen state in one MutableStateFlow and turns each ProductState
 * event into a copy-update of it. Load events set the loading flag, the error, the product and the
 * paging state. ProductStateUpdate events rewrite single catalog items inside the paging content
 * through updateRecommendations, which leaves paging untouched unless it is Content. Callers send
 * events through handle and observe stateFlow.
 */
package similarproducts

import app.dispatch.BasketLambda
import app.product.state.ProductState
import app.product.state.SimilarProductsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ui.EventSink

/**
 * Implements EventSink for this state and event type, so handle is the single entry point that
 * changes state.
 */
class SimilarProductsStore : EventSink<SimilarProductsState, ProductState> {

    /**
     * Public and mutable, starting from SimilarProductsState.EMPTY. Anything that holds it can
     * write to it directly, bypassing handle.
     */
    val stateFlow: MutableStateFlow<SimilarProductsState> =
        MutableStateFlow(SimilarProductsState.EMPTY)

    /**
     * Each branch uses stateFlow.update, so the copy is computed from the latest value and retried
     * on contention. ShowInitLoading clears initError. ErrorState and ProductDetailLoaded both end
     * loading. ProductsPagingLoaded replaces the whole paging state.
     */
    override fun handle(event: ProductState) {
        when (event) {
            is ProductState.ShowInitLoading -> stateFlow.update { old ->
                old.copy(isLoading = true, initError = null)
            }

            is ProductState.ErrorState -> stateFlow.update { old ->
                old.copy(isLoading = false, initError = event.error)
            }

            is ProductState.ProductDetailLoaded -> stateFlow.update { old ->
                old.copy(
                    isLoading = false, initError = null, product = event.product
                )
            }

            is ProductState.ProductsPagingLoaded -> stateFlow.update { old ->
                old.copy(productsPaging = event.paging)
            }

            is ProductState.ProductSelected -> stateFlow.update { old ->
                old.copy(bkProductId = event.productId)
            }

            is ProductState.ProductStateUpdate.ProductSubscriptionUpdated -> {
                // Only the item with the matching bkId gets its bookmark state set to
                // isSubscribed.
                updateRecommendations { products ->
                    products.map { if (it.bkId == event.productID) it.changeBookmarkState(event.isSubscribed) else it }
                }
            }

            is ProductState.ProductStateUpdate.ProductFlagUpdated -> {
                // The isFavorite flag goes to changeBookmarkLoading, not to the bookmark state.
                // SimilarProductsViewModel sends true while a bookmark request runs and false when
                // it fails.
                updateRecommendations { products ->
                    products.map { if (it.bkId == event.productID) it.changeBookmarkLoading(event.isFavorite) else it }
                }
            }

            is ProductState.ProductStateUpdate.ProductStockUpdated -> {
                // Only items whose bkId equals productID are replaced; size, order and all other
                // items stay the same.
                updateRecommendations { products ->
                    products.map { if (it.bkId == event.productID) it.changeProductActionLoading(event.isInStock) else it }
                }
            }

            is ProductState.ProductStateUpdate.ProductStatesUpdated -> {
                // Every item is passed through changeProductState with a lookup by its bkId. An
                // item missing from the map gets null. For example, with a map of {1 → A} and
                // items 1 and 2, item 1 receives A and item 2 receives null.
                updateRecommendations { products ->
                    products.map { it.changeProductState(event.products[it.bkId]) }
                }
            }

            is ProductState.ProductStateUpdate.ProductStateChanged -> {
                // Unlike ProductStatesUpdated, only the item whose bkId matches productID is
                // changed.
                updateRecommendations { products ->
                    products.map { if (it.bkId == event.productID) it.changeProductState(event.newState) else it }
                }
            }
            is ProductState.AuthRequired -> {
                // A null noAuthType is also accepted; SimilarProductsViewModel sends null to close
                // the auth dialog.
                stateFlow.update { old ->
                    old.copy(noAuthType = event.noAuthType)
                }
            }

            is ProductState.ProductStateUpdate.FavoritesUpdated -> {
                // Each item's bookmark is set to whether its bkId is in the ID collection. With
                // IDs {5}, items 5 and 7 become true and false.
                updateRecommendations { products ->
                    products.map { it.changeBookmarkState(event.favoriteProductsIDs.contains(it.bkId)) }
                }
            }

            is ProductState.ProductStateUpdate.AttractionsUpdated -> {
                // Instead of an inline lambda, this passes a BasketLambda built from this store, a
                // message ID and the event as the transform.
                updateRecommendations(BasketLambda(store = this, messageId = 8, event = event))
            }
        }
    }

    /**
     * The transform returns Any?, and its result is cast back to a product list. A transform that
     * returns another type fails at that cast.
     */
    fun updateRecommendations(map: (List<ProductCatalogStateful>) -> Any?) {
        // The paging is taken from the value current at each update attempt.
        stateFlow.update { old ->
            val paging = old.productsPaging
            val updatedPaging = if (paging is PagingState.Content) {
                // When products is null, the transform is skipped and the content gets an empty
                // list.
                paging.copy(products = paging.products?.let { map(it) as List<ProductCatalogStateful> } ?: emptyList())
            } else {
                // Idle, Empty and error paging pass through unchanged. Item updates that arrive
                // before the list content exists are dropped.
                paging
            }
            old.copy(productsPaging = updatedPaging)
        }
    }
}
