package ru.galtano.mobile.ui.featureScreens.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine, runs the hits items loader and hands its result to [DashboardViewModel.onReduce].
 */
private class UpdateHitsShelveCoroutine(private val viewModel: DashboardViewModel) {

    /**
     * A new loader is built on every call, so no loaded items are kept between refreshes.
     */
    suspend operator fun CoroutineScope.invoke() {
        viewModel.execute(
            loader = UpdateHitsShelveLoader(viewModel),
            onReduce = viewModel::onReduce,
        )
    }

    private class UpdateHitsShelveLoader(private val viewModel: DashboardViewModel) {

        suspend operator fun invoke(): List<ShelveProductItem> {
            return viewModel.featureSource.loadCartProducts()
        }
    }
}
