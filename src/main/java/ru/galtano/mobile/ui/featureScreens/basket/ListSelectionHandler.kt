/*
 * Sends the store one DeleteProducts wish for the whole given list of product states, with no
 * analytics call.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState
import app.basket4.BasketWish

internal class ListSelectionHandler(private val viewModel: BasketViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        viewModel.store.accept(BasketWish.DeleteProducts(items))
    }
}
