/*
 * Fetches an event by name from the repository and returns a copy whose products are each wrapped
 * with their current state by withState from ProductStateFactory. That factory is built from the
 * products state manager and the favorite selection state.
 */
package app.event

import basket.interactor.ProductsStateManager
import app.event2.EventRepository
import app.events.EventDomain
import favorites.SelectionState
import app.product4.ProductStateFactory
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ProductSearchInteractor(
    val api: EventRepository,
    productsStateManager: ProductsStateManager,
    favoriteManager: SelectionState,
) : ProductStateFactory(productsStateManager, favoriteManager) {

    /**
     * Suspends on the fetch; repository errors reach the caller unchanged because nothing here
     * catches them.
     */
    suspend fun loadProducts(eventName: String): EventDomain {
        val eventDomain: EventDomain = api.fetchEvent(eventName)
        val products = eventDomain.products.map { product: ProductDomain -> withState(product) }
        return eventDomain.copy(products = products)
    }
}
