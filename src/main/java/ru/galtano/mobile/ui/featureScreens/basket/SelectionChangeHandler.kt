/*
 * Passes the list and the isSelected flag together to the store as one SetAllCheckboxes wish.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState
import app.basket4.BasketWish

internal class SelectionChangeHandler(private val viewModel: BasketViewModel) : (List<BasketProductState>, Boolean) -> Unit {
    override fun invoke(items: List<BasketProductState>, isSelected: Boolean) {
        viewModel.store.accept(BasketWish.SetAllCheckboxes(items, isSelected))
    }
}
