/*
 * Bundles the availability-filter click callbacks into one value; each defaults to a no-op lambda,
 * so callers supply only those they handle.
 */
package app.filters

import app.filter2.CatalogFilter

data class AvFilterActions(
    val onAvailabilityChangeCityClick: () -> Unit = {},
    val onAvailabilityBoolClick: (CatalogFilter.BoolFilter) -> Unit = {},
    val onAvailabilityCityFilterClick: (CatalogFilter.CityFilter) -> Unit = {},
    val onAvailabilityChangeShopClick: () -> Unit = {},
    val onDropAvailabilityFilterClick: (AvailabilityUiFilter) -> Unit = {}
)
