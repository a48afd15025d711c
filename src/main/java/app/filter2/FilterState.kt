/*
 * Models the filter state behind three kinds of listing: a catalog, a search with its query, and a
 * page picked by type and optional object id. Each variant carries the user's active filters and a
 * list of forced values. combineFilters merges both into one list of catalog filters, and
 * withActiveFilters replaces the active list while keeping every other field.
 */
package app.filter2

import mapping.toBlocks

sealed class FilterState(
    open val activeFilters: List<CatalogFilter>,
    open val forcedFilters: List<FilterValue>
) {
    /**
     * Only CatalogFilters gives defaults for forced, preset and facet fields; SearchFilters and GaltanoFilters
     * need them passed.
     */
    data class CatalogFilters(
        override val activeFilters: List<CatalogFilter>,
        override val forcedFilters: List<FilterValue> = emptyList(),
        val presetFilters: ProductFilterType = ProductFilterType.DISABLED,
        val facetList: List<String> = emptyList()
    ) : FilterState(activeFilters, forcedFilters)

    data class SearchFilters(
        override val activeFilters: List<CatalogFilter>,
        override val forcedFilters: List<FilterValue>,
        val query: String
    ) : FilterState(activeFilters, forcedFilters)

    data class GaltanoFilters(
        val pageType: PageType,
        val objectId: String?,
        val presetFilters: ProductFilterType,
        override val activeFilters: List<CatalogFilter>,
        override val forcedFilters: List<FilterValue>
    ) : FilterState(activeFilters, forcedFilters)

    companion object {
        /**
         * A null list returns the same instance unchanged. Otherwise the matching subtype is
         * copied, so the query, page type, presets and facets survive the change.
         */
        fun FilterState.withActiveFilters(filters: List<CatalogFilter>?): FilterState {
            if (filters == null)
                return this
            return when (this) {
                is CatalogFilters -> {
                    this.copy(activeFilters = filters ?: this.activeFilters)
                }
                is SearchFilters -> {
                    this.copy(activeFilters = filters ?: this.activeFilters)
                }
                is GaltanoFilters -> {
                    this.copy(activeFilters = filters ?: this.activeFilters)
                }
            }
        }
    }

    // Active filters followed by the forced filters converted to catalog filters
    fun combineFilters(): List<CatalogFilter> {
        val forcedFilters = forcedFilters.toBlocks()
        // This is plain list concatenation, so duplicates between the two lists are kept and
        // active filters always come first.
        return this.activeFilters + forcedFilters
    }
}
