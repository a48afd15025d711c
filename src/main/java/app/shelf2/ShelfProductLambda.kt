/*
 * Binds one shelf's name and position to the platform product-click listener, so the caller only
 * has to supply the product and the item position.
 */
package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ShelfProductLambda(
    val actions: PlatformProductsShelfActions,
    val shelfName: String,
    val shelfPosition: Int,
) : (ProductCatalogStateful, Int) -> Unit {

    override fun invoke(product: ProductCatalogStateful, position: Int) {
        // The item position goes before the shelf fields, matching the listener's parameter order.
        actions.onProductClickListener(product, position, shelfName, shelfPosition)
    }
}
