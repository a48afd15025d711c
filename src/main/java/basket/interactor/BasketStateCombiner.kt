/*
 * Turns the three results zipped by the basket screen load into one BasketScreenData. The payloads
 * are cast to the basket, a recommendations list and a watched list. Each non-empty list becomes a
 * section of product cards checked against the basket's items, with recommendations placed before
 * watched.
 */
package basket.interactor

import basketmodel.BasketData
import basketmodel.BasketScreenData
import app.catalog.basket.ProductSection
import utils.orZero
import product.model.ProductCatalogDomain
import app.basket2.ProductCardBasketState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class BasketStateCombiner(val interactor: BasketInteractor) : Function3<Any, Any, Any, Any> {

    override fun invoke(basketPayload: Any, recommendationsPayload: Any, watchedPayload: Any): Any {
        val basket = basketPayload as BasketData
        val recommendations = recommendationsPayload as List<*>
        val watched = watchedPayload as List<*>
        val basketItems = basket.content.items

        // Each product is marked as added when the basket holds it, with its basket position and quantity.
        val sections = buildList<ProductSection> {
            // An empty list adds no section, so the section list can end up empty.
            if (recommendations.isNotEmpty()) {
                val combined = recommendations.map { item ->
                    val product = item as ProductCatalogDomain
                    // The first basket line whose productId equals the product's bkId is used, and
                    // a null bkId gives null. Example: a matching line with quantity 3 gives the
                    // card ADDED_TO_CART, that line's id and quantity 3. With no match the card
                    // gets a null state, a null id and, through orZero, quantity 0.
                    val basketItem = basketItems.firstOrNull { it.productId == product.bkId?.toInt() }
                    val state = if (basketItem != null) LocalProductState.ADDED_TO_CART else null
                    ProductCardBasketState.PlatformProduct(
                        interactor.createCatalogState(product, state),
                        basketItem?.id,
                        (basketItem?.quantity).orZero(),
                        false
                    )
                }
                // Each section gets its own ArrayList copy of the mapped cards.
                add(ProductSection.RecommendationsSection(ArrayList(combined)))
            }

            if (watched.isNotEmpty()) {
                val combined = watched.map { item ->
                    val stateful = item as ProductCatalogStateful
                    // Watched items give their id through bkId and are copied with changeProductState
                    // rather than createCatalogState.
                    val basketItem = basketItems.firstOrNull { it.productId == stateful.bkId.toInt() }
                    val state = if (basketItem != null) LocalProductState.ADDED_TO_CART else null
                    ProductCardBasketState.PlatformProduct(
                        stateful.changeProductState(state),
                        basketItem?.id,
                        (basketItem?.quantity).orZero(),
                        false
                    )
                }
                add(ProductSection.WatchedSection(ArrayList(combined)))
            }
        }

        return BasketScreenData(basket, sections)
    }
}
