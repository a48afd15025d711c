/*
 * Gives viewModel.execute a block that returns featureSource.loadWishlist() and a handler that
 * passes that result to handleRecommendationShelve.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard


/**
 * Loads the recommendation shelf shown on the dashboard.
 */
class UpdateRecommendationShelveCoroutine(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.handleRecommendationShelve(result) },
            RecommendedBlock(viewModel)::invoke,
        )
    }

    class RecommendedBlock(
        private val viewModel: DashboardViewModel
    ) {
        /**
         * No arguments or mapping here, so the handler gets the untyped result.
         */
        suspend operator fun invoke(): Any? {
            return viewModel.featureSource.loadWishlist()
        }
    }
}
