/*
 * Passes the clicked product straight to the view model's onProductAdded.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

internal class ProductClickHandler(private val viewModel: BasketViewModel) : Function1<ProductDomain, Unit> {
    override fun invoke(product: ProductDomain) {
        viewModel.onProductAdded(product)
    }
}
