package ru.galtano.mobile.ui.featureScreens.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine, runs the banners loader and hands its result to [DashboardViewModel.onReduce].
 */
private class UpdateBannersCoroutine(private val viewModel: DashboardViewModel) {

    /**
     * Needs a CoroutineScope receiver and returns nothing; the banners reach the screen only
     * through onReduce.
     */
    suspend operator fun CoroutineScope.invoke() {
        viewModel.execute(
            loader = UpdateBannersLoader(viewModel),
            onReduce = viewModel::onReduce,
        )
    }

    private class UpdateBannersLoader(private val viewModel: DashboardViewModel) {

        suspend operator fun invoke(): List<Banner> {
            val data = viewModel.featureSource
            return data.productsRepository.loadCartProducts()
        }
    }
}
