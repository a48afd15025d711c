/*
 * Describes paging: the first page number, items per page, how to get the next page number and how
 * many items the first load fetches.
 */
package paging

import kotlin.math.ceil

class PagingConfig(
    val initialPage: Int = 1,
    val itemsByPage: Int = 30,
    val updatePageAfterLoad: (Int) -> Int = { it + 1 },
    val initialLoadSize: Int = itemsByPage * 2,
) {
    // Ceiling division. The defaults give 60/30 = 2 pages; an initialLoadSize of 45 with 30 per
    // page also gives 2.
    val pageCount: Int = ceil(initialLoadSize.toDouble() / itemsByPage.toDouble()).toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PagingConfig) return false

        if (initialPage != other.initialPage) return false

        if (itemsByPage != other.itemsByPage) return false

        // Lambdas compare by reference, so two configs built from separate but identical lambdas
        // are not equal.
        if (updatePageAfterLoad != other.updatePageAfterLoad) return false

        if (initialLoadSize != other.initialLoadSize) return false

        return true
    }

    // Mixes the same four fields as equals with multiplier 31, so configs that are equal also hash
    // equal.
    override fun hashCode(): Int {
        var result = initialPage
        result = 31 * result + itemsByPage
        result = 31 * result + updatePageAfterLoad.hashCode()
        result = 31 * result + initialLoadSize
        return result
    }

    override fun toString(): String {
        return "GaltanoPagingConfig(initialPage=$initialPage, itemsByPage=$itemsByPage, updatePageAfterLoad=$updatePageAfterLoad, initialLoadSize=$initialLoadSize)"
    }
}
