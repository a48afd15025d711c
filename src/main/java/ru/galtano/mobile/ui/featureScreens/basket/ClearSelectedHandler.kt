package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketProductState
import app.basket4.BasketAction2
import app.ui.compose2.DispatchingAction2

internal class ClearSelectedHandler(private val viewModel: BasketViewModel) : (List<BasketProductState>) -> Unit {
    override fun invoke(items: List<BasketProductState>) {
        // Analytics goes first, then OpenProductCard. The argument list maps each state to its
        // item, and an empty list is still reported.
        viewModel.analytics.dispatchAction(
            DispatchingAction2(viewModel.analytics, 5, items.map { it.item })
        )
        viewModel.store.accept(BasketAction2.OpenProductCard)
    }
}
