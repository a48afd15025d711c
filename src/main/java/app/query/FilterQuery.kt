package app.query

import app.filter2.CatalogFilter

/**
 * The chosen filters as platform query parameters joined with "&": one "filters[id]=..." per filter
 * that has a choice. Checked values are joined with ",", a range is "min-max" with an unset bound
 * left empty, a city filter gives the chosen shop id. Gives "" when nothing is chosen, so callers
 * drop it as a blank part. version 3 gives the parameters alone, for callers that join the parts
 * with "&"; version 2 puts an "&" before them, for the search facets URL that appends them straight
 * after "phrase=...".
 */
fun buildFilterQuery(version: Int, filters: List<CatalogFilter>): String =
    filters.mapNotNull { filter ->
        val value = when (filter) {
            is CatalogFilter.BoolFilter -> filter.value.value.takeIf { filter.isEnabled() }
            is CatalogFilter.RangeFilter -> if (filter.hasLower || filter.hasUpper) {
                "${filter.currentMin ?: ""}-${filter.currentMax ?: ""}"
            } else {
                null
            }
            is CatalogFilter.SuggestFilter -> filter.values.filter { it.checked }.joinToString(",") { it.value }
            is CatalogFilter.ListFilter -> filter.value?.value
            is CatalogFilter.CityFilter -> filter.checkedItem?.shopId
        }
        value?.takeIf { it.isNotEmpty() }?.let { "filters[${filter.id}]=$it" }
    }.joinToString("&").let { if (version == 2 && it.isNotEmpty()) "&$it" else it }
