package ru.galtano.mobile.ui.featureScreens.product

import app.productcard.ProductCardViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.shelves.ProductShelfState

class ProductCatalogStateHandler(
    private val receiver: ProductCardViewModel
) : (ProductShelfState<*>) -> Unit {
    override fun invoke(shelf: ProductShelfState<*>) {
        // This when is an expression with no else. A new ProductShelfState subtype will not
        // compile here until it is listed.
        val products: List<ProductCatalogStateful> = when (shelf) {
            is ProductShelfState.WatchedShelf -> shelf.products
            is ProductShelfState.SimilarShelf -> shelf.products
            is ProductShelfState.RecommendationShelf -> shelf.products
        }

        receiver.appAnalytics.trackProductList(
            list = products,
            title = shelf.title,
            type = shelf.type
        )
    }
}
