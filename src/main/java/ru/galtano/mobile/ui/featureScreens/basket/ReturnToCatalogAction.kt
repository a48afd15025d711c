package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2
import app.catalog.update.ProductsViewModel

internal class ReturnToCatalogAction(private val viewModel: ProductsViewModel) : () -> Unit {
    override fun invoke() {
        // Dispatches OpenCheckout and takes no arguments.
        viewModel.store.accept(BasketAction2.OpenCheckout)
    }
}
