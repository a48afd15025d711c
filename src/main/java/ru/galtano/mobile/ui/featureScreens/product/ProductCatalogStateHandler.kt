/*
 * Sends one product-list analytics event for a shelf. It pulls the product list out of whichever
 * of the three shelf kinds it gets and sends it with the shelf's title and type.
 */
package ru.galtano.mobile.ui.featureScreens.product

import app.analytics.AnalyticsTracker
import app.productcard.ProductCardViewModel
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.shelves.ProductShelfState

class ProductCatalogStateHandler(
    private val receiver: ProductCardViewModel
) : (ProductShelfState<*>) -> Unit {
    override fun invoke(shelf: ProductShelfState<*>) {
        // This when is used as a value, so it must stay exhaustive, and a new shelf kind needs a
        // branch here.
        val products: List<ProductCatalogStateful> = when (shelf) {
            is ProductShelfState.WatchedProducts -> shelf.products
            is ProductShelfState.SimilarProducts -> shelf.products
            is ProductShelfState.RecommendationProducts -> shelf.products
        }

        AnalyticsTracker.trackProductList(
            receiver.appAnalyticsManager,
            products,
            shelf.title,
            shelf.type
        )
    }
}
