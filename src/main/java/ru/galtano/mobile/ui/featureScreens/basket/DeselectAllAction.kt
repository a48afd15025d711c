/*
 * Hides the clear-basket bottom sheet by sending the store a visibility wish of false.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish

internal class DeselectAllAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.store.accept(BasketWish.ChangeClearBasketBtmSheetVisibility(false))
    }
}
