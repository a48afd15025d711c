/*
 * Forwards the basket item to the store as an UpdateCheckBox wish; the handler itself sends no
 * quantity.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import app.catalog.basket.BasketItem

internal class QuantityChangeHandler(private val viewModel: BasketViewModel) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) { viewModel.store.accept(BasketWish.UpdateCheckBox(item)) }
}
