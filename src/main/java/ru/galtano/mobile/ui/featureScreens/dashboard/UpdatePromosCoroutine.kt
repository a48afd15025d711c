package ru.galtano.mobile.ui.featureScreens.dashboard

import requests.execute

/**
 * Loads the promos shown on the dashboard.
 */
class UpdatePromosCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            null,
            PromosBlock(viewModel)::invoke,
            { result -> viewModel.handlePromos(result) },
            7
        )
    }

    class PromosBlock(
        private val viewModel: DashboardViewModel
    ) {
        /**
         * handlePromos receives whatever featureSource.loadReservedOrders returns, with no mapping
         * in between.
         */
        suspend operator fun invoke(): Any? {
            return viewModel.featureSource.loadReservedOrders()
        }
    }
}
