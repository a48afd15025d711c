/*
 * A code that is active is removed with DeletePromoCode, and an inactive code is added with
 * AddPromoCode.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2

internal class WishlistToggleHandler(private val viewModel: BasketViewModel) : (String, Boolean) -> Unit {
    override fun invoke(code: String, isActive: Boolean) {
        if (isActive) viewModel.store.accept(BasketAction2.DeletePromoCode(code))
        else viewModel.store.accept(BasketAction2.AddPromoCode(code))
    }
}
