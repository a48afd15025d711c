package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2

internal class CheckoutAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        // Dispatches ClearBasket directly, with no confirmation step here.
        viewModel.store.accept(BasketAction2.ClearBasket)
    }
}
