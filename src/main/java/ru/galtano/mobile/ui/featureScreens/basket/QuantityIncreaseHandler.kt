package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2
import app.catalog.basket.BasketItem
import app.catalog.update.ProductsViewModel

internal class QuantityIncreaseHandler(private val viewModel: ProductsViewModel) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        // The quantity sent here is the step of 1, not the new total. Quantity 2 updates to 3.
        viewModel.analytics.trackAddToCartWithDetails(item.product, quantity = 1)
        viewModel.store.accept(BasketAction2.UpdateQuantity(item.product, item.basketId, item.quantity, item.quantity + 1))
    }
}
