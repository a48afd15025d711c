package app.dispatch

import app.product.state.ProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import similarproducts.SimilarProductsStore

/**
 * The similar-products store's mapping for an attractions update: each listed product (by bkId)
 * takes its new customer attraction; products the update does not name stay as they are.
 */
class BasketLambda(
    private val store: SimilarProductsStore,
    private val messageId: Int,
    private val event: ProductState.ProductStateUpdate.AttractionsUpdated,
) : (List<ProductCatalogStateful>) -> List<ProductCatalogStateful> {

    override fun invoke(products: List<ProductCatalogStateful>): List<ProductCatalogStateful> {
        val attractions = event.productsAttraction.toMap()
        return products.map { product ->
            if (attractions.containsKey(product.bkId)) product.updateCustomerAttraction(attractions[product.bkId]) else product
        }
    }
}
