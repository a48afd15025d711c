package app.productlist2

import sort2.SortDomain

/** The sort button of a product list: loading, nothing to choose, or the sorts with the chosen one. */
sealed class ProductListSortsState {
    data object Loading : ProductListSortsState()
    data object Empty : ProductListSortsState()
    data class Content(
        val sorts: List<SortDomain>,
        val selectedSort: SortDomain?,
    ) : ProductListSortsState()
}
