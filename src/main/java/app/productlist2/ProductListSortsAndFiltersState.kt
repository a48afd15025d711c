/*
 * Holds the state of the bar above a product list. The chips are derived on each read from
 * activeFilters through toShortUI, which gives each filter kind a short constraint, or null when
 * nothing in it is chosen. hasActiveFilters counts only those chips, not the raw list.
 */
package app.productlist2

import app.filter2.CatalogFilter
import app.filter2.FilterConstraint
import app.sorting.SortsAndFiltersSection

/** The sorts-and-filters bar above a product list. */
data class ProductListSortsAndFiltersState(
    val sortsState: ProductListSortsState = ProductListSortsState.Loading,
    val activeFilters: List<CatalogFilter> = emptyList(),
    val refreshLoadingPosition: SortsAndFiltersSection = SortsAndFiltersSection.NONE,
) {
    /** One chip per active filter that has something chosen, with its short text. */
    val activeFilterItems: List<ActiveFilterItem>
        get() = activeFilters.mapNotNull { filter -> filter.toShortUI()?.let { ActiveFilterItem(filter, it) } }

    /**
     * Recomputed on every read. A filter in activeFilters with nothing chosen does not count.
     */
    val hasActiveFilters: Boolean get() = activeFilterItems.isNotEmpty()

    /**
     * Pairs the source filter with its chip text, so a chip can refer back to its filter.
     */
    data class ActiveFilterItem(val filter: CatalogFilter, val shortUI: FilterConstraint)

    /**
     * Null means the filter yields no chip.
     */
    private fun CatalogFilter.toShortUI(): FilterConstraint? = when (this) {
        is CatalogFilter.BoolFilter -> if (value.checked) FilterConstraint.Bool(title) else null
        is CatalogFilter.SuggestFilter -> values.filter { it.checked }.let { checked ->
            when (checked.size) {
                // A suggest filter with no checked values gives no chip.
                0 -> null
                // One checked value shows its own name. Two checked values give
                // MatchSeveral(title, 2).
                1 -> FilterConstraint.MatchOne(checked.single().name)
                else -> FilterConstraint.MatchSeveral(title, checked.size)
            }
        }
        is CatalogFilter.ListFilter -> value?.let { FilterConstraint.Ladder(it.name) }
        is CatalogFilter.RangeFilter -> {
            // Copied to locals so that the null checks below smart-cast.
            val min = currentMin
            val max = currentMax
            // For example, min 100 with no max gives Min(100); neither bound set gives no chip.
            val bounds = when {
                min != null && max != null -> FilterConstraint.Range.RangeBounds.Both(min, max)
                min != null -> FilterConstraint.Range.RangeBounds.Min(min)
                max != null -> FilterConstraint.Range.RangeBounds.Max(max)
                else -> null
            }
            // The type is always Default, whatever the filter's own type is.
            bounds?.let { FilterConstraint.Range(title, CatalogFilter.RangeFilter.Type.Default, it) }
        }
        is CatalogFilter.CityFilter -> if (checkedItem != null) FilterConstraint.CityShop else null
    }
}
