package app.filters

import app.errors.ParsedError
import app.filter2.CatalogFilter

/**
 * UI state of the filters screen: Loading until the first filters arrive, then Content (the
 * availability block, the boolean filters, the other filters and the matching product count), or
 * Error.
 */
sealed class FilterListState {
    data object Loading : FilterListState()

    data class Error(val error: ParsedError) : FilterListState()

    data class Content(
        val availabilityUiFilter: AvailabilityUiFilter,
        val userCity: String,
        val boolFilters: List<CatalogFilter.BoolFilter>,
        val filters: List<CatalogFilter>,
        val filteredProductsCount: Int,
        val isProductsReloading: Boolean,
        val isClearAllAvailable: Boolean,
    ) : FilterListState()
}
