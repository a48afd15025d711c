/*
 * Raises a basket item's quantity by one, first logging an add-to-cart for a single unit.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.analytics.AnalyticsTracker
import app.basket4.BasketWish
import app.catalog.basket.BasketItem

internal class QuantityIncreaseHandler(private val viewModel: BasketViewModel) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        // Analytics counts only the one added unit, not the new total.
        AnalyticsTracker.trackAddToCartWithDetails(viewModel.analytics, item.product, quantity = 1)
        viewModel.store.accept(BasketWish.UpdateQuantity(item.product, item.basketId, item.quantity, item.quantity + 1))
    }
}
