/*
 * Holds one callback that receives a url string when navigation to filters is requested.
 */
package ui.productlist

data class ProductsListCallbacks(
    val navToFiltersRequest: (url: String) -> Unit,
)
