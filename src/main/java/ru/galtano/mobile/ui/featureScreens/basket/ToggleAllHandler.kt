package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketAction2

internal class ToggleAllHandler(private val viewModel: BasketViewModel) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // Only true dispatches HideOnSaleHint; false does nothing.
        if (isSelected) viewModel.store.accept(BasketAction2.HideOnSaleHint)
    }
}
