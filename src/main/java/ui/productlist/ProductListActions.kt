/*
 * Groups product-list callbacks, all of them defaulting to no-ops, so callers may omit any.
 */
package ui.productlist

data class ProductListActions(
    val onLoadMore: () -> Unit = {},
    val sortAndFiltersActions: SortAndFiltersActions = SortAndFiltersActions(),
)
