/*
 * Pairs a requester id with the list of filters chosen for that requester.
 */
package app.filters2

import app.filter2.CatalogFilter

data class FiltersResponse(
    val requesterId: String,
    val chosenFilters: List<CatalogFilter>
)
