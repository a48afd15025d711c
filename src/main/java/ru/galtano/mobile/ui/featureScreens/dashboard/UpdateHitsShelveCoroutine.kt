/*
 * Fills the hits shelf by passing the view model's execute a result callback and the loader. The
 * callback converts the result to a content state and dispatches a product list action.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Coroutine, runs the hits items loader and hands its result to its shelf.
 */
internal class UpdateHitsShelveCoroutine(private val viewModel: DashboardViewModel) {

    suspend operator fun invoke() {
        viewModel.execute(
            { result -> viewModel.viewActions.handle(DashboardAction.ShowProductList(result.toContentState())) },
            UpdateHitsShelveLoader(viewModel)::invoke,
        )
    }

    private class UpdateHitsShelveLoader(private val viewModel: DashboardViewModel) {

        suspend operator fun invoke(): List<ProductCatalogStateful> {
            // The shelf items come from the feature source's cart products.
            return viewModel.featureSource.loadCartProducts()
        }
    }
}
