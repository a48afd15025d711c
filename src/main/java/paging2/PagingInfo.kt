package paging2

data class PagingInfo(
    val pageTotal: Int,
    val pageNumber: Int?,
    val perPage: Int?,
    val itemsCount: Int?,
    val productsTotal: Int?,
) {
    val isLastPage = pageNumber?.let { it >= pageTotal }
    /**
     * Null unless both counts are known; 5 items with 20 per page gives true.
     */
    val isEndReached: Boolean? = if (itemsCount != null && perPage != null) {
        itemsCount < perPage
    } else null
}
