/*
 * Groups the three product card listeners, each taking a ProductCatalogStateful. Each listener
 * defaults to a no-op, so callers can pass only the ones they handle.
 */
package platform.catalog

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

data class PlatformCatalogProductActions(
    val onProductActionClickListener: (ProductCatalogStateful) -> Unit = {},
    val onProductBookmarksClickListener: (ProductCatalogStateful) -> Unit = {},
    val onProductClickListener: (ProductCatalogStateful) -> Unit = {},
)
