/*
 * Reduces ProductPageUpdate events into one ProductPageState held in a MutableStateFlow that
 * starts as ProductPageState.EMPTY. Page-level updates each replace a single field via copy.
 * Product updates go to handleProductUpdate, which rewrites products in every block list through
 * updateProducts. Every write goes through stateFlow.update, so concurrent handle calls don't
 * overwrite each other.
 */
package app.pageselection.detail

import app.productpage2.ProductPageState
import app.productpage2.ProductPageUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ui.EventSink

class PageSelectionStore : EventSink<ProductPageState, ProductPageUpdate> {
    /**
     * Public and mutable, so code outside handle can also replace the state; collectors always see
     * a whole snapshot.
     */
    val stateFlow = MutableStateFlow(ProductPageState.EMPTY)

    /**
     * An ErrorUpdate also clears isLoading, so an error ends loading without a separate
     * LoadingUpdate; other branches set only their own field.
     */
    override fun handle(update: ProductPageUpdate) {
        when (update) {
            is ProductPageUpdate.LoadingUpdate -> stateFlow.update { state ->
                state.copy(isLoading = update.loading)
            }
            is ProductPageUpdate.ErrorUpdate -> stateFlow.update { state ->
                state.copy(isLoading = false, error = update.error)
            }
            is ProductPageUpdate.BottomSheetUpdate -> stateFlow.update { state ->
                state.copy(noAuthBtmSheetType = update.bottomSheet)
            }
            is ProductPageUpdate.PagingUpdate -> stateFlow.update { state ->
                state.copy(nonConstructorPaging = update.paging)
            }
            is ProductPageUpdate.PageSelectionUpdate -> stateFlow.update { state ->
                state.copy(pageSelection = update.pageSelection)
            }
            is ProductPageUpdate.ProductsMapUpdate -> stateFlow.update { state ->
                state.copy(constructorBlocksProductMap = update.productsMap)
            }
            is ProductPageUpdate.ProductUpdate -> handleProductUpdate(update)
        }
    }

    /**
     * Matching is by bkId across all blocks, so a product shown in two blocks changes in both.
     * FavoriteProductsUpdated resets every product's bookmark state, clearing IDs absent from the
     * set. For repeated attraction IDs, lastOrNull makes the last pair win, e.g. [(a,1),(a,2)]
     * gives attraction 2; unmatched products stay unchanged.
     */
    private fun handleProductUpdate(update: ProductPageUpdate.ProductUpdate) {
        when (update) {
            is ProductPageUpdate.ProductUpdate.ProductInCartChanged -> updateProducts { products ->
                products.map { if (it.bkId == update.productID) it.changeBookmarkLoading(update.inCart) else it }
            }
            is ProductPageUpdate.ProductUpdate.ProductInFavoriteChanged -> updateProducts { products ->
                products.map { if (it.bkId == update.productID) it.changeBookmarkState(update.inFavorite) else it }
            }
            is ProductPageUpdate.ProductUpdate.ProductSubscribedChanged -> updateProducts { products ->
                products.map { if (it.bkId == update.productID) it.changeProductActionLoading(update.subscribed) else it }
            }
            is ProductPageUpdate.ProductUpdate.FavoriteProductsUpdated -> updateProducts { products ->
                products.map { it.changeBookmarkState(update.favoriteProductsIDs.contains(it.bkId)) }
            }
            is ProductPageUpdate.ProductUpdate.ProductsAttractionUpdated -> updateProducts { products ->
                products.map { product ->
                    update.productsAttraction.lastOrNull { it.first == product.bkId }
                        ?.let { product.updateCustomerAttraction(it.second) } ?: product
                }
            }
            is ProductPageUpdate.ProductUpdate.ProductStateUpdated -> updateProducts { products ->
                products.map { if (it.bkId == update.productID) it.changeProductState(update.newState) else it }
            }
            is ProductPageUpdate.ProductUpdate.ProductStatesUpdated -> updateProducts { products ->
                products.map { product -> update.products[product.bkId]?.let { product.changeProductState(it) } ?: product }
            }
        }
    }

    /**
     * Runs transform on each block's list separately, keeping the block keys; an empty map stays
     * empty.
     */
    fun updateProducts(transform: (List<ProductDomain>) -> List<ProductDomain>) {
        // update retries under contention, so transform may run more than once and should have no
        // side effects.
        stateFlow.update { state ->
        val current = state.constructorBlocksProductMap
        val updated = current.mapValues { (_, list) -> 
            transform(list)
        }
        state.copy(constructorBlocksProductMap = updated)
        }
    }
}
