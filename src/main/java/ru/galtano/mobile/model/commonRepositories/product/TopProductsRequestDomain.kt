/*
 * Holds the parameters of a top-products request and turns them into a relative query URL.
 * requestUrl assembles each query part, drops the blank ones such as an absent sort, and joins the
 * rest with the separator.
 */
package ru.galtano.mobile.model.commonRepositories.product

import app.filter2.CatalogFilter
import app.query.buildFilterQuery

data class TopProductsRequestDomain(
    val productCount: Int = 25,
    val selectionProductCount: Int = 200,
    val sort: String? = null,
    val filters: List<CatalogFilter> = emptyList(),
    val sortFirstIds: List<String> = emptyList(),
    val includeProductTexts: Boolean = false,
) {
    fun requestUrl(cityId: Int) =
        "web/api/v2/products-top?" +
            listOf(
                "resultCount=$productCount",
                "topCount=$selectionProductCount",
                buildFilterQuery(3, filters),
                formatSortFirstIds(),
                sort?.let { "sortPreset=$it" } ?: "",
                "customerCityId=$cityId",
                "include=publisher,publisherSeries,rating,dates,dimensions" + if (includeProductTexts) ",productTexts" else "",
            ).filterNot { it.isBlank() }.joinToString(PLATFORM_SEPARATOR)

    /**
     * Returns an empty string when sortFirstIds is empty, which requestUrl then filters out. For
     * example, ids ["a","b"] become sortFirstIds=a&sortFirstIds=b.
     */
    private fun formatSortFirstIds() = sortFirstIds.joinToString(PLATFORM_SEPARATOR) { "sortFirstIds=$it" }

    companion object {
        const val PLATFORM_SEPARATOR = "&"
    }
}
