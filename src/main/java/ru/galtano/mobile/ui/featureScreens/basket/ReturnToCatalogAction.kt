package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish

internal class ReturnToCatalogAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        // Closes the Book24 notification and takes no arguments.
        viewModel.store.accept(BasketWish.CloseBook24Notification)
    }
}
