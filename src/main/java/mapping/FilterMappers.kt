/*
 * Turns filter values into catalog filter items and turns a list of catalog filters into a query
 * string. toFilterItem wraps one value with an empty title and default settings, and toBlocks does
 * this for a whole list. toQueryString walks the filters in order, builds a part for each checked
 * or bounded filter, and appends each part followed by ";".
 */
package mapping

import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.filter2.FilterSettingsDomain
import app.filter2.FilterValue

/**
 * Match values become options that are all marked checked, so toQueryString keeps all of them.
 * Range values get Int.MIN_VALUE and Int.MAX_VALUE as outer bounds, so only currentMin and
 * currentMax carry the chosen range.
 */
fun FilterValue.toFilterItem(): CatalogFilter = when (this) {
    is FilterValue.BoolValue -> CatalogFilter.BoolFilter(
        key, "", FilterSettingsDomain(),
        value = BooleanFilterValue(0, "1", "", true, checked)
    )
    is FilterValue.MatchValue -> CatalogFilter.SuggestFilter(
        key, "", FilterSettingsDomain(),
        mode = CatalogFilter.SuggestFilter.SuggestMode.DefaultMode,
        values = values.map { BooleanFilterValue(0, it, "", true, true) }
    )
    is FilterValue.RangeValue -> CatalogFilter.RangeFilter(
        key, "", FilterSettingsDomain(),
        minValue = Int.MIN_VALUE,
        maxValue = Int.MAX_VALUE,
        currentMin = min,
        currentMax = max
    )
}

/** Batch-версия */
fun List<FilterValue>.toBlocks(): ArrayList<CatalogFilter> = mapTo(ArrayList(), FilterValue::toFilterItem)

/**
 * Returns null when no filter yields a part; otherwise the result keeps a trailing ";". Example: a
 * checked bool "a" with value "1", then range "p" with hasUpper and currentMax 10, gives
 * "a=1;p<=10;".
 */
fun List<CatalogFilter>.toQueryString(): String? {
    val builder = StringBuilder()
    for (filter in this) {
        val part: String? = when (filter) {
            is CatalogFilter.BoolFilter ->
                if (filter.value.checked) "${filter.id}=${filter.value.value}" else null
            is CatalogFilter.SuggestFilter ->
                filter.values.filter { it.checked }
                    .joinToString(",") { matchFilter -> matchFilter.value }
                    .takeIf { it.isNotBlank() }
                    ?.let { "${filter.id}=$it" }
            is CatalogFilter.RangeFilter -> {
                val parts = ArrayList<String>()
                var upper = filter.currentMax
                val key = filter.id
                if (filter.hasUpper) {
                    // для скидки верхняя граница не меньше 3
                    if (key == "price_discount") {
                        // Example: currentMax 1 becomes 3, 5 stays 5, and a null upper stays null.
                        upper = upper?.coerceAtLeast(3)
                    }
                    parts.add(key + "<=" + upper)
                }
                if (filter.hasLower) {
                    parts.add(key + ">=" + filter.currentMin)
                }
                // The upper part comes before the lower one, as in "p<=10;p>=2". With neither
                // bound the list is empty, so the filter is skipped.
                parts.joinToString(";").takeIf { it.isNotBlank() }
            }
            is CatalogFilter.ListFilter -> filter.value?.let { "${filter.id}=${it.value}" }
            is CatalogFilter.CityFilter -> null
        }
        if (part != null) {
            builder.append(part)
            builder.append(";")
        }
    }
    return if (builder.isBlank()) null else builder.toString()
}
