package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish

internal class CheckoutAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        // Dismissing the changed-quantities sheet only forgets the products it showed.
        viewModel.store.accept(BasketWish.ForgetQuantityChagedProducts)
    }
}
