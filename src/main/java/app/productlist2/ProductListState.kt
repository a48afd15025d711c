package app.productlist2

import paging2.PagingState

/** A product list screen: its sorts-and-filters bar and the paged products. */
data class ProductListState<Item>(
    val sortsAndFilters: ProductListSortsAndFiltersState = ProductListSortsAndFiltersState(),
    val productsState: PagingState<Item> = PagingState.Idle,
)
