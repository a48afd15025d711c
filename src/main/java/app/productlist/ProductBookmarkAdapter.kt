/*
 * Forwards a single-argument product callback to onProductBookmarkClick, adding the list index
 * fixed when the adapter was built.
 */
package app.productlist

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

class ProductBookmarkAdapter(
    private val callbacks: ProductsScreenActions,
    private val index: Int
) : (ProductCatalogStateful) -> Unit {
    override fun invoke(product: ProductCatalogStateful) {
        callbacks.onProductBookmarkClick(product, index)
    }
}
