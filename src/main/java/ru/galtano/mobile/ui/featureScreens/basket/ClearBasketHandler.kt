package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState
import app.basket4.BasketAction2
import app.catalog.update.ProductsViewModel

internal class ClearBasketHandler(private val viewModel: ProductsViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        // Ids are read before deletion is dispatched, so tracking sees the items still present. An
        // empty list still tracks and deletes.
        val basketIds = items.map { it.item.id.toString() }
        val screenName = "Очистить корзину"
        viewModel.analytics.trackElementView(screenName, productIds = basketIds)
        viewModel.store.accept(BasketAction2.DeleteProducts(items))
    }
}
