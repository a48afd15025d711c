package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2
import app.catalog.update.ProductsViewModel

/**
 * Passing true makes the clear-basket bottom sheet visible.
 */
internal class SelectAllAction(private val viewModel: ProductsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.store.accept(BasketAction2.ChangeClearBasketBtmSheetVisibility(true))
    }
}
