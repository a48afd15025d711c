/*
 * Fixes an item position so that a one-argument product callback forwards to the shelf's
 * product-click handler with that position.
 */
package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ShelfProductClickLambda(
    val actions: ProductsShelfActions,
    val position: Int,
) : (ProductCatalogStateful) -> Unit {

    override fun invoke(product: ProductCatalogStateful) {
        actions.onProductClick(product, position)
    }
}
