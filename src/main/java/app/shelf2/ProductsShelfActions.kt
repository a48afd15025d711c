package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * The callbacks of one product shelf, each taking the product and its position in the shelf;
 * PlatformProductsShelfActions.createActions binds the shelf's name and position into them.
 */
data class ProductsShelfActions(
    val onProductActionClick: (product: ProductCatalogStateful, position: Int) -> Unit,
    val onProductBookmarksClick: (product: ProductCatalogStateful, position: Int) -> Unit,
    val onProductClick: (product: ProductCatalogStateful, position: Int) -> Unit,
)
