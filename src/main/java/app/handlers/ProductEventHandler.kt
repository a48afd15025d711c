/*
 * Keeps a product screen's view state in a MutableStateFlow and turns each ProductEvent passed to
 * handle into a state change. Load events replace the whole state. Bookmark, product-state,
 * attraction and no-auth events only rewrite an existing Content and leave Loading or Error
 * unchanged. updateProducts is the shared path for per-product changes: it maps the current
 * event's products and applies an action to the listed ids, or to every product when given null.
 * Every change goes through state.update, so each new state is derived from the latest value.
 */
package app.handlers

import app.eventpage.ProductEvent
import app.eventpage.ProductViewState
import ui.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ProductEventHandler : EventSink<ProductViewState, ProductEvent> {
    /**
     * Starts in Loading, so collectors have a value before any event arrives.
     */
    val state: MutableStateFlow<ProductViewState> = MutableStateFlow(ProductViewState.Loading)

    /**
     * Single-id events wrap their id in a one-element set. Bulk events pass null so every product
     * is visited: ProductsBookmarkStateUpdated sets a bookmark only when its bkId is in
     * favoriteProductsIDs, and ProductsStatesUpdated passes products[bkId], which is null for ids
     * missing from the map.
     */
    override fun handle(event: ProductEvent) {
        when (event) {
            is ProductEvent.EventLoadStarted -> state.update { ProductViewState.Loading }
            is ProductEvent.EventLoadFailed -> state.update { ProductViewState.Error(event.error) }
            is ProductEvent.EventLoaded -> state.update { ProductViewState.Content(event.event, null) }
            is ProductEvent.ProductBookmarkStateChanging ->
                updateProducts(setOf(event.productID)) { it.changeBookmarkLoading(event.isLoading) }
            is ProductEvent.ProductBookmarkStateUpdated ->
                updateProducts(setOf(event.productID)) { it.changeBookmarkState(event.newState) }
            is ProductEvent.ProductsBookmarkStateUpdated ->
                updateProducts(null) { it.changeBookmarkState(event.favoriteProductsIDs.contains(it.bkId)) }
            is ProductEvent.ProductStateChanging ->
                updateProducts(setOf(event.productID)) { it.changeProductActionLoading(event.isLoading) }
            is ProductEvent.ProductStateUpdated ->
                updateProducts(setOf(event.productID)) { it.changeProductState(event.newState) }
            is ProductEvent.ProductsStatesUpdated ->
                updateProducts(null) { it.changeProductState(event.products[it.bkId]) }
            is ProductEvent.ProductStateAttractionUpdate -> state.update { current ->
                val content = current as? ProductViewState.Content
                if (content != null) {
                    // Attractions are merged into the current event's products, keeping the rest
                    // of Content intact. Only products whose bkId appears in the attraction list are
                    // replaced; with duplicate ids in the list, the first pair wins.
                    content.copy(event = content.event.copy(products = content.event.products.map { product ->
                        val match = event.productsAttraction.firstOrNull { it.first == product.bkId }
                        if (match != null) product.updateCustomerAttraction(match.second) else product
                    }))
                } else {
                    // Attraction updates that arrive while the state is Loading or Error are
                    // dropped, not queued.
                    current
                }
            }
            is ProductEvent.UpdateNoAuthBtmSheetStatus -> state.update { current ->
                val content = current as? ProductViewState.Content
                if (content != null) {
                    // Only noAuthType changes; the event and its products stay as they were.
                    content.copy(noAuthType = event.newState)
                } else {
                    current
                }
            }
        }
    }

    /** Applies [action] to the products with the given ids, or to all products when [bkIds] is null. */
    fun updateProducts(bkIds: Set<String>?, action: (ProductDomain) -> ProductDomain) {
        // update re-runs its lambda when another writer changed the state in between, so action
        // may run more than once per call.
        state.update { current ->
            val content = current as? ProductViewState.Content
            if (content != null) {
                content.copy(event = content.event.copy(products = content.event.products.map { product ->
                    if (bkIds == null || bkIds.contains(product.bkId)) action(product) else product
                }))
            } else {
                current
            }
        }
    }
}
