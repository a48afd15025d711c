/*
 * Sends the store a DeleteChecked wish carrying the whole given list of product states.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState
import app.basket4.BasketWish

internal class RemoveItemsHandler(private val viewModel: BasketViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        viewModel.store.accept(BasketWish.DeleteChecked(items))
    }
}
