package ru.galtano.mobile.ui.featureScreens.dashboard

import app.dashboard.model.DomainBanner

/**
 * Coroutine, runs the banners loader and hands its result to the banners section.
 */
internal class UpdateBannersCoroutine(private val viewModel: DashboardViewModel) {

    /**
     * Returns nothing; the banners reach the screen only through the reducer.
     */
    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.viewActions.handle(DashboardAction.ShowBanners(result.toContentState())) },
            UpdateBannersLoader(viewModel)::invoke,
        )
    }

    private class UpdateBannersLoader(private val viewModel: DashboardViewModel) {

        suspend operator fun invoke(): List<DomainBanner> {
            val data = viewModel.featureSource
            return data.productsRepository.loadDashboardBanners()
        }
    }
}
