/*
 * Loads purchased products in a viewModelScope coroutine and passes the result, as a content
 * state, to the view as ShowFavoriteProducts.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fills the coming-soon shelf from the preorder products.
 */
fun DashboardViewModel.updateSoonProductsShelve() {
    viewModelScope.launch {
        execute(
            { result -> viewActions.handle(DashboardAction.ShowFavoriteProducts(result.toContentState())) },
            { featureSource.loadPurchasedProducts() },
        )
    }
}
