/*
 * Lowers a basket item's quantity by one, or deletes the item when that would go below one.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import app.catalog.basket.BasketItem

internal class QuantityDecreaseHandler(private val viewModel: BasketViewModel) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        val basketId = item.basketId
        val product = item.product
        val oldQuantity = item.quantity
        val newQuantity = oldQuantity - 1
        // For example, quantity 1 becomes 0 and deletes the item, while quantity 3 updates from 3
        // to 2.
        if (newQuantity < 1)
            viewModel.store.accept(BasketWish.DeleteProduct(product, basketId, oldQuantity))
        else
            viewModel.store.accept(BasketWish.UpdateQuantity(product, basketId, oldQuantity, newQuantity))
    }
}
