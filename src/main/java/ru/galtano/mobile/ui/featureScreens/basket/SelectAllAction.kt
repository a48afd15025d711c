/*
 * Shows the clear-basket bottom sheet by sending the store a visibility wish of true.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish

internal class SelectAllAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.store.accept(BasketWish.ChangeClearBasketBtmSheetVisibility(true))
    }
}
