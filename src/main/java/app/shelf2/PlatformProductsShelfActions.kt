/*
 * Holds three product callbacks that take a product, item position, shelf name and shelf position.
 * It turns them, one shelf at a time, into two-argument callbacks with the shelf name and position
 * already fixed. Each callback defaults to a no-op, so a caller can set only the ones it needs.
 */
package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

data class PlatformProductsShelfActions(
    val onProductActionClickListener: (product: ProductCatalogStateful, position: Int, shelfName: String, shelfPosition: Int) -> Unit = NoOpProductAction(),
    val onProductBookmarksClickListener: (product: ProductCatalogStateful, position: Int, shelfName: String, shelfPosition: Int) -> Unit = NoOpProductBookmark(),
    val onProductClickListener: (product: ProductCatalogStateful, position: Int, shelfName: String, shelfPosition: Int) -> Unit = NoOpProductClick(),
) {

    /**
     * The wrappers are passed in the order action, bookmark, product click, and each keeps this
     * instance to reach its listener.
     */
    fun createActions(
        shelfPosition: Int,
        shelfName: String,
    ): ProductsShelfActions = ProductsShelfActions(
        ShelfActionLambda(this, shelfName, shelfPosition),
        ShelfBookmarkLambda(this, shelfName, shelfPosition),
        ShelfProductLambda(this, shelfName, shelfPosition),
    )
}
