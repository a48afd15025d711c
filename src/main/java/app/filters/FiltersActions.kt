/*
 * Bundles the callbacks a filters screen calls for each kind of catalog filter: boolean toggles,
 * suggest chips, drop, show-more and search clicks, range changes and drops, and list filter
 * clicks. Each defaults to a no-op, so callers override only what they handle.
 */
package app.filters

import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter

data class FiltersActions(
    val onBooleanClick: (CatalogFilter.BoolFilter) -> Unit = { _ -> },
    val onDropMatchClick: (CatalogFilter.SuggestFilter) -> Unit = { _ -> },
    val onMatchChipClick: (CatalogFilter.SuggestFilter, BooleanFilterValue) -> Unit = { _, _ -> },
    val onMatchShowMoreClick: (CatalogFilter.SuggestFilter) -> Unit = { _ -> },
    val onSearchableMatchClick: (CatalogFilter.SuggestFilter) -> Unit = { _ -> },
    val onRangeChanged: (CatalogFilter.RangeFilter, Int, Int) -> Unit = { _, _, _ -> },
    val onRangeDropClick: (CatalogFilter.RangeFilter) -> Unit = { _ -> },
    val onDropLadderClick: (CatalogFilter.ListFilter) -> Unit = { _ -> },
    val onLadderClick: (CatalogFilter.ListFilter) -> Unit = { _ -> },
    val avFilterActions: AvFilterActions = AvFilterActions()
) {

}
