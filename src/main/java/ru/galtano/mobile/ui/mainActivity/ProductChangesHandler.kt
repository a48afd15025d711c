package ru.galtano.mobile.ui.mainActivity

import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/** Basket badge: the number of products whose local state is ADDED_TO_CART. */
class ProductChangesHandler(private val viewModel: MainViewModel) : (Map<String, LocalProductState>) -> Unit {
    override fun invoke(states: Map<String, LocalProductState>) {
        viewModel.badgeCount.value = states.values.count { it == LocalProductState.ADDED_TO_CART }
    }
}
