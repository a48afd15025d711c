package app.filter2

import mapping.FilterMappers

sealed class FilterState(
    open val activeFilters: List<CatalogFilter>,
    open val forcedFilters: List<FilterValue>
) {
    /**
     * Only Catalog gives defaults for forced, preset and facet fields; Search and PartnerStore
     * need them passed.
     */
    data class Catalog(
        override val activeFilters: List<CatalogFilter>,
        override val forcedFilters: List<FilterValue> = emptyList(),
        val presetFilters: ProductFilterType = ProductFilterType.DISABLED,
        val facetList: List<String> = emptyList()
    ) : FilterState(activeFilters, forcedFilters)

    data class Search(
        override val activeFilters: List<CatalogFilter>,
        override val forcedFilters: List<FilterValue>,
        val query: String
    ) : FilterState(activeFilters, forcedFilters)

    data class PartnerStore(
        val pageType: PageType,
        val objectId: String?,
        val presetFilters: ProductFilterType,
        override val activeFilters: List<CatalogFilter>,
        override val forcedFilters: List<FilterValue>
    ) : FilterState(activeFilters, forcedFilters)

    companion object {
        /**
         * A null list returns this state as is. Otherwise only activeFilters is replaced and each
         * subtype keeps its other fields.
         */
        fun FilterState.withActiveFilters(filters: List<CatalogFilter>?): FilterState {
            if (filters == null)
                return this
            // The when covers every sealed subtype, so a new subtype must add a branch here.
            return when (this) {
                is Catalog -> {
                    this.copy(activeFilters = filters ?: this.activeFilters)
                }
                is Search -> {
                    this.copy(activeFilters = filters ?: this.activeFilters)
                }
                is PartnerStore -> {
                    this.copy(activeFilters = filters ?: this.activeFilters)
                }
            }
        }
    }

    // Active filters followed by the forced filters converted to catalog filters
    fun combineFilters(): List<CatalogFilter> {
        // Forced filters are converted again on every call.
        val forcedFilters = FilterMappers.toBlocks(forcedFilters)
        return this.activeFilters + forcedFilters
    }
}
