package app.handlers

import app.bookmarks.BookmarkChangingMapper
import app.eventpage.ProductEvent
import app.eventpage.ProductViewState
import app.events.EventDomain
import ui.EventSink
import app.products.BookmarksUpdatedMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Holds the event page state. It starts as Loading and is replaced by load events; product-level
 * events only edit an existing Content.
 */
class ProductEventHandler : EventSink<ProductViewState, ProductEvent> {
    /**
     * update retries its lambda under concurrent writers, so every lambda below must stay free of
     * side effects.
     */
    val state: MutableStateFlow<ProductViewState> = MutableStateFlow(ProductViewState.Loading)

    override fun handle(event: ProductEvent) {
        // Per-product events use a single-id set; the plural events pass null so every product in
        // the event is updated.
        when (event) {
            is ProductEvent.EventLoadStarted -> state.update { ProductViewState.Loading }
            is ProductEvent.EventLoadFailed -> state.update { ProductViewState.Error(event.error) }
            is ProductEvent.EventLoaded -> state.update { ProductViewState.Content(event.event, null) }
            is ProductEvent.ProductBookmarkStateChanging ->
                updateProducts(setOf(event.bkId), BookmarkChangingMapper(event, 1))
            is ProductEvent.ProductBookmarkStateUpdated ->
                updateProducts(setOf(event.bkId), BookmarkUpdatedMapper(event, 0))
            is ProductEvent.ProductsBookmarkStateUpdated ->
                updateProducts(null, BookmarksUpdatedMapper(event, 1))
            is ProductEvent.ProductStateChanging ->
                updateProducts(setOf(event.bkId), StateChangingMapper(event, 0))
            is ProductEvent.ProductStateUpdated ->
                updateProducts(setOf(event.bkId), StateUpdatedMapper(event, 0))
            is ProductEvent.ProductsStatesUpdated ->
                updateProducts(null, StatesUpdatedMapper(event, 0))
            is ProductEvent.ProductStateAttractionUpdate -> state.update { current ->
                val attractionUpdate = UiEventMapper(this, event, 0)
                // Outside Content the attraction update is dropped, not queued.
                val content = current as? ProductViewState.Content
                if (content != null) {
                    // Attractions are merged into the current event's products, keeping the rest
                    // of Content intact.
                    content.copy(event = attractionUpdate.invoke(content.event) as EventDomain)
                } else {
                    current
                }
            }
            is ProductEvent.UpdateNoAuthBtmSheetStatus -> state.update { current ->
                val content = current as? ProductViewState.Content
                if (content != null) {
                    // Only the sheet status changes. In Loading or Error the status is ignored.
                    content.copy(noAuthBtmSheetStatus = event.status)
                } else {
                    current
                }
            }
        }
    }

    /** Applies [action] to the products with the given ids, or to all products when [bkIds] is null. */
    fun updateProducts(bkIds: Set<String>?, action: (ProductDomain) -> ProductDomain) {
        // When the state is not Content, it stays as is and the action never runs.
        state.update { current ->
            val productUpdate = ProductUpdateLambda(bkIds, 0, action)
            val content = current as? ProductViewState.Content
            if (content != null) {
                content.copy(event = productUpdate.invoke(content.event) as EventDomain)
            } else {
                current
            }
        }
    }
}
