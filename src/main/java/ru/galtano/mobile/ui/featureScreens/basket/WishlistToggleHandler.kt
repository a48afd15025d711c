/*
 * Applies or removes a promo code: an active code goes to the store for deletion, and an inactive
 * one goes for adding.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish

internal class WishlistToggleHandler(private val viewModel: BasketViewModel) : (String, Boolean) -> Unit {
    override fun invoke(code: String, isActive: Boolean) {
        if (isActive) viewModel.store.accept(BasketWish.DeletePromoCode(code))
        else viewModel.store.accept(BasketWish.AddPromoCode(code))
    }
}
