/*
 * Logs a clear-basket element view carrying each item's id, then sends the basket store a wish to
 * delete those same items.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.analytics.AnalyticsTracker
import app.basket2.BasketProductState
import app.basket4.BasketWish

internal class ClearBasketHandler(private val viewModel: BasketViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        val basketIds = items.map { it.item.id.toString() }
        val screenName = "Очистить корзину"
        // The ids go to the tracker as a fresh ArrayList of strings.
        AnalyticsTracker.trackElementView(viewModel.analytics, screenName, list = ArrayList(basketIds))
        viewModel.store.accept(BasketWish.DeleteProducts(items))
    }
}
