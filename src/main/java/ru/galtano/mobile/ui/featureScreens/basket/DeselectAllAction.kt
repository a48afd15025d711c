/*
 * Asks the store to set the clear-basket bottom sheet's visibility to false.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2

internal class DeselectAllAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.store.accept(BasketAction2.ChangeClearBasketBtmSheetVisibility(false))
    }
}
