/*
 * Bundles the screen's callbacks. Each defaults to a no-op, so callers pass only the ones they
 * handle.
 */
package app.productlist

data class ProductScreenActions(
    val onBack: () -> Unit = {},
    val onSearch: () -> Unit = {},
    val onMainScreenErrorRetryClick: () -> Unit = {},
    val onGoToAuthClick: () -> Unit = {},
    val onNoAuthorizeDismissRequest: () -> Unit = {},
    val productsActions: ProductsScreenActions = ProductsScreenActions()
)
