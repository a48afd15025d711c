/*
 * Sealed hierarchy of events about products: per-product and bulk state updates, bookmark changes
 * with in-flight flags, customer attraction data, the no-auth bottom sheet status, and the load
 * lifecycle of an EventDomain.
 */
package app.eventpage

import app.errors.ParsedError
import app.events.EventDomain
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductEvent {
    data class ProductStateUpdated(val productID: String, val newState: LocalProductState) : ProductEvent()
    /**
     * Pairs with ProductStateUpdated: it carries only a loading flag for one product ID, not a new
     * state.
     */
    data class ProductStateChanging(val productID: String, val isLoading: Boolean) : ProductEvent()

    /**
     * Carries the full set of bookmarked IDs at once, unlike the single-product update below.
     */
    data class ProductsBookmarkStateUpdated(val favoriteProductsIDs: Set<String>) : ProductEvent()
    data class ProductBookmarkStateUpdated(val productID: String, val newState: Boolean) : ProductEvent()
    data class ProductBookmarkStateChanging(val productID: String, val isLoading: Boolean) : ProductEvent()

    data class ProductsStatesUpdated(val products: Map<String, LocalProductState>) : ProductEvent()

    data class ProductStateAttractionUpdate(val productsAttraction: List<Pair<String, CustomerAttraction>>) : ProductEvent()

    data class UpdateNoAuthBtmSheetStatus(val newState: NoAuthType?) : ProductEvent()

    data object EventLoadStarted : ProductEvent()
    data class EventLoadFailed(val error: ParsedError) : ProductEvent()
    data class EventLoaded(val event: EventDomain) : ProductEvent()
}
