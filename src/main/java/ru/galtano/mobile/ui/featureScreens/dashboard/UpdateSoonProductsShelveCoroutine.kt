package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.lifecycle.viewModelScope
import execution.execute
import kotlinx.coroutines.launch

/**
 * Fills the subscriptions part of soon() from purchased products; copy keeps every other field of
 * soon() and of the state.
 */
fun DashboardViewModel.updateSoonProductsShelve() {
    viewModelScope.launch {
        execute(
            execute = suspend { featureSource.loadPurchasedProducts() },
            ifSuccess = {
                if (it.items.isNotEmpty()) {
                    // An empty purchase list leaves the previous shelf untouched, so isVisible is
                    // always true whenever this runs.
                    setState {
                        copy(
                            soonShelveUiModel =
                                soon().copy(
                                    subscriptions =
                                        ProductsShelveUiModel(
                                            isVisible = it.items.isNotEmpty(),
                                            productItemsUiModels =
                                                it.items.map { item ->
                                                    ProductItemUiModel(
                                                        isClickable = false,
                                                        image = item.image,
                                                        title = item.title,
                                                    )
                                                },
                                            error = it.error,
                                        ),
                                ),
                        )
                    }
                }
            },
        )
    }
}
