/*
 * Holds a response's page counters and derives two end checks from them; fromMeta builds it only
 * when pagination and its total page count are present.
 */
package paging2

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.PlatformProductsMeta

data class PagingInfo(
    val pageTotal: Int,
    val pageNumber: Int?,
    val perPage: Int?,
    val itemsCount: Int?,
    val productsTotal: Int?,
) {
    /**
     * Null without pageNumber; page 5 of 5 gives true.
     */
    val isLastPage = pageNumber?.let { it >= pageTotal }
    /**
     * 7 items at 20 per page gives true; null if either count is missing.
     */
    val isEndReached: Boolean? = if (itemsCount != null && perPage != null) {
        itemsCount < perPage
    } else null

    companion object {
        /** The paging of a platform response; null without pagination or its total pages. */
        fun fromMeta(meta: PlatformProductsMeta): PagingInfo? = meta.pagination?.let { pagination ->
            pagination.totalPages?.let {
                PagingInfo(it, pagination.currPage, pagination.productsPerPage, pagination.productsOnThisPage, pagination.totalProducts)
            }
        }
    }
}
