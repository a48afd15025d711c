package app.lambdas.defaults

import app.productlist.ProductsScreenActions
import category.Category

/**
 * Callbacks of the catalog screen. Every callback defaults to a no-op, so callers set only those
 * they handle.
 */
data class CatalogActions(
    val onBack: () -> Unit = {},
    val onSearch: () -> Unit = {},
    val onMainScreenErrorRetryClick: () -> Unit = {},
    val onCategoryClick: (Category) -> Unit = {},
    val onGoToDiscountedProductsBtnClick: () -> Unit = {},
    val onGoToAuthClick: () -> Unit = {},
    val onNoAuthorizeDismissRequest: () -> Unit = {},
    val onNotificationBellClick: () -> Unit = {},
    val productsActions: ProductsScreenActions = ProductsScreenActions()
)
