package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2

internal class ReturnToCatalogAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        // Closes the Book24 notification and takes no arguments.
        viewModel.store.accept(BasketAction2.CloseBook24Notification)
    }
}
