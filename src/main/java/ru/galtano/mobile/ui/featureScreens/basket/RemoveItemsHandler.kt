package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState
import app.basket4.BasketAction2
import app.catalog.update.ProductsViewModel

/**
 * Passes the given list unchanged as DeleteChecked; this handler does no filtering.
 */
internal class RemoveItemsHandler(private val viewModel: ProductsViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        viewModel.store.accept(BasketAction2.DeleteChecked(items))
    }
}
