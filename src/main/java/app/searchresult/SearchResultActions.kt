/*
 * Bundles the search screen's callbacks, each defaulting to a no-op so callers pass only the ones
 * they handle.
 */
package app.searchresult

data class SearchResultActions(
    val onBackClick: () -> Unit = {},
    val onSearchClick: () -> Unit = {},
    val onGoToAuthClick: () -> Unit = {},
    val onNoAuthorizeDismissRequest: () -> Unit = {},
    val productsActions: SearchResultProductsActions = SearchResultProductsActions()
)
