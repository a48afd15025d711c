/*
 * Deletes the given basket item outright, passing its product, basketId and current quantity in
 * one DeleteProduct wish.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import app.catalog.basket.BasketItem

internal class ItemEditHandler(private val viewModel: BasketViewModel) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        viewModel.store.accept(BasketWish.DeleteProduct(item.product, item.basketId, item.quantity))
    }
}
