/*
 * Fixes an item position so that a product bookmark tap reaches the shelf's bookmark handler.
 */
package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Unlike its sibling classes, this one takes position as its first constructor parameter.
 */
class ShelfProductBookmarksClickLambda(
    val position: Int,
    val actions: ProductsShelfActions,
) : (ProductCatalogStateful) -> Unit {

    override fun invoke(product: ProductCatalogStateful) {
        actions.onProductBookmarksClick(product, position)
    }
}
