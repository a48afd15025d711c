package ru.galtano.mobile.ui.featureScreens.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine, runs the novelties items loader and hands its result to [DashboardViewModel.onReduce].
 */
private class UpdateNoveltiesShelveCoroutine(private val viewModel: DashboardViewModel) {

    /**
     * Each call builds a new loader holding only the view model, so repeated refreshes share no
     * state.
     */
    suspend operator fun CoroutineScope.invoke() {
        viewModel.execute(
            loader = UpdateNoveltiesShelveLoader(viewModel),
            onReduce = viewModel::onReduce,
        )
    }

    private class UpdateNoveltiesShelveLoader(private val viewModel: DashboardViewModel) {

        suspend operator fun invoke(): List<ShelveProductItem> =
            viewModel.featureSource.loadViewedProducts()
    }
}
