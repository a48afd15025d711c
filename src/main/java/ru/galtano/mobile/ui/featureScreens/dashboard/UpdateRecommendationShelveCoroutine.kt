package ru.galtano.mobile.ui.featureScreens.dashboard

import requests.execute

/**
 * Loads the recommendation shelf shown on the dashboard.
 */
class UpdateRecommendationShelveCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            null,
            RecommendedBlock(viewModel)::invoke,
            { result -> viewModel.handleRecommendationShelve(result) },
            7
        )
    }

    class RecommendedBlock(
        private val viewModel: DashboardViewModel
    ) {
        /**
         * handleRecommendationShelve receives the result of featureSource.loadWishlist unchanged;
         * this block adds no filtering.
         */
        suspend operator fun invoke(): Any? {
            return viewModel.featureSource.loadWishlist()
        }
    }
}
