/*
 * Fills the novelties shelf by passing the view model's execute a result callback and the loader.
 * The callback converts the result to a content state and dispatches a product grid action.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Coroutine, runs the novelties items loader and hands its result to its shelf.
 */
internal class UpdateNoveltiesShelveCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.viewActions.handle(DashboardAction.ShowProductGrid(result.toContentState())) },
            UpdateNoveltiesShelveLoader(viewModel)::invoke,
        )
    }

    private class UpdateNoveltiesShelveLoader(private val viewModel: DashboardViewModel) {

        /**
         * The shelf items come from the feature source's viewed products.
         */
        suspend operator fun invoke(): List<ProductCatalogStateful> =
            viewModel.featureSource.loadViewedProducts()
    }
}
