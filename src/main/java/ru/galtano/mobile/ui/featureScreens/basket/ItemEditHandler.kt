package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2
import app.catalog.basket.BasketItem
import app.catalog.update.ProductsViewModel

internal class ItemEditHandler(private val viewModel: ProductsViewModel) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        // Removes the whole line at its current quantity, whatever that count is.
        viewModel.store.accept(BasketAction2.DeleteProduct(item.product, item.basketId, item.quantity))
    }
}
