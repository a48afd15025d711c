/*
 * Gives viewModel.execute a block that returns featureSource.loadReservedOrders() and a handler
 * that passes that result to handlePromos.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard


/**
 * Loads the promos shown on the dashboard.
 */
class UpdatePromosCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.handlePromos(result) },
            PromosBlock(viewModel)::invoke,
        )
    }

    class PromosBlock(
        private val viewModel: DashboardViewModel
    ) {
        /**
         * The result goes out unchanged as Any?, so handlePromos gets whatever loadReservedOrders
         * returns.
         */
        suspend operator fun invoke(): Any? {
            return viewModel.featureSource.loadReservedOrders()
        }
    }
}
