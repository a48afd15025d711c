/*
 * Asks the store to change the given product's bookmarking state; the handler does no other work.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.BasketWish
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

internal class ProductDetailsHandler(private val viewModel: BasketViewModel) : (ProductDomain) -> Unit {
    override fun invoke(product: ProductDomain) {
        viewModel.store.accept(BasketWish.ChangeProductBookmarkingState(product))
    }
}
