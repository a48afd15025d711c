/*
 * Sort and filter callbacks, each defaulting to an empty lambda, so an action left unset does
 * nothing when invoked.
 */
package ui.productlist

import app.filter2.CatalogFilter
import sort2.SortDomain

data class SortAndFiltersActions(
    val onSortSelected: (SortDomain) -> Unit = {},
    val onFiltersClick: () -> Unit = {},
    val onFiltersClearClick: () -> Unit = {},
    val onFilterDropClick: (CatalogFilter) -> Unit = {},
)
