/*
 * Adapts a one-argument product click into the two-argument onProductClick callback by binding a
 * fixed list position.
 */
package app.searchresult

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductClickLambda(private val actions: SearchResultProductsActions, private val position: Int) : Function1<ProductCatalogStateful, Unit> {
    override fun invoke(product: ProductCatalogStateful) {
        actions.onProductClick(product, this.position)
    }
}
