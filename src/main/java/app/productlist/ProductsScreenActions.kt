/*
 * Bundles the product screen's callbacks, each defaulting to a no-op so callers set only what they
 * handle; the per-item adapters call the three product callbacks.
 */
package app.productlist

import ui.productlist.ProductListActions
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

data class ProductsScreenActions(
    val onPagingErrorRetryClick: () -> Unit = {},
    val onProductActionClick: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onProductBookmarkClick: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val onProductClick: (ProductCatalogStateful, Int) -> Unit = { _, _ -> },
    val productListActions: ProductListActions = ProductListActions()
)
