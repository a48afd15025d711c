/*
 * Assembles the relative URL for a product search request from the phrase, paging, filters,
 * optional sort preset and customer city.
 */
package app.search

import app.filter2.CatalogFilter
import app.query.buildFilterQuery
import java.net.URLEncoder

class SearchUrlBuilder(
    private val query: String,
    private val page: Int,
    private val perPage: Int,
    private val filter: List<CatalogFilter>,
    private val sortPreset: String?,
) {
    fun buildUrl(cityId: Int): String {
        // URLEncoder uses form encoding, so "red book" becomes "red+book".
        val encodedQuery = URLEncoder.encode(query, "UTF-8")

        val filterArgs = buildFilterQuery(3, filter)

        // Blank parts, such as a null sort preset or empty filter arguments, are filtered out, so
        // joining adds no empty "&&" slots.
        val params = listOf(
            "phrase=$encodedQuery",
            "products[page]=$page",
            "products[per-page]=$perPage",
            filterArgs,
            sortPreset?.let { "sortPreset=$it" } ?: "",
            "customerCityId=$cityId",
            "include=publisher,publisherSeries,rating,dates,dimensions"
        )
            .filter { it.isNotBlank() }

        return "web/api/v2/search/product?" + params.joinToString("&")
    }
}
