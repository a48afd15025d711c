package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish

internal class ToggleAllHandler(private val viewModel: BasketViewModel) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // Only true (the promo code text changed) forgets the last promo code answer; false does nothing.
        if (isSelected) viewModel.store.accept(BasketWish.ForgetPromocodeAnswer)
    }
}
