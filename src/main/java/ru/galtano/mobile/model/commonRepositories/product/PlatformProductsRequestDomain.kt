/*
 * Holds the paging, filter and sort settings for a products list request and turns them into a
 * relative query URL.
 */
package ru.galtano.mobile.model.commonRepositories.product

import app.filter2.CatalogFilter
import app.query.buildFilterQuery

data class PlatformProductsRequestDomain(
    val page: Int,
    val perPage: Int,
    val filter: List<CatalogFilter>,
    val filterPreset: String? = null,
    val chosenSort: String? = null,
    val sortFirstIds: List<String> = emptyList(),
    val includeProductTexts: Boolean = false
) {
    /**
     * Repeats the key once per id, so ["a","b"] becomes "sortFirstIds=a&sortFirstIds=b", and an
     * empty list becomes a blank string.
     */
    private fun formatSortFirstIds(): String {
        return sortFirstIds.map {
            "sortFirstIds=$it"
        }.joinToString(PLATFORM_SEPARATOR)
    }

    /**
     * Blank parts, such as an absent preset or sort or empty sortFirstIds, are dropped before the
     * join so no empty "&&" pairs appear. The include list gains ",productTexts" only when
     * includeProductTexts is true.
     */
    fun requestUrl(userCityId: Int) = "web/api/v2/products?" +
        listOf(
            "products[page]=$page",
            "products[per-page]=$perPage",
            buildFilterQuery(3, filter),
            formatSortFirstIds(),
            filterPreset?.let { "filterPreset=$it" } ?: "",
            chosenSort?.let { "sortPreset=$it" } ?: "",
            "customerCityId=$userCityId",
            "include=publisher,publisherSeries,rating,dates,dimensions${if (includeProductTexts) ",productTexts" else ""}"
        ).filter { !it.isBlank() }.joinToString(PLATFORM_SEPARATOR)

    companion object {
        const val PLATFORM_SEPARATOR = "&"
    }
}
