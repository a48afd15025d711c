package ladder.filter

import app.errors.ParsedError
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter

/** What the ladder (category) filter screen shows. */
sealed class LadderFilterState {
    object Loading : LadderFilterState()

    data class Error(val error: ParsedError?) : LadderFilterState()

    /**
     * filter.values are the categories that can be chosen on this step; previousCategories the
     * steps above the current category, nearest first, null standing for the top ("all") level.
     */
    data class ContentState(
        val filter: CatalogFilter.ListFilter,
        val previousCategories: List<BooleanFilterValue?>,
        val isApplyBtnEnabled: Boolean,
        val isLoading: Boolean = false,
    ) : LadderFilterState() {
        /** The chosen category, null on the top level. */
        val current: BooleanFilterValue? get() = filter.leadFromOtherFilters?.subFilter

        val clearable: Boolean get() = current != null

        val category: CatalogFilter.ListFilter.LadderFilterValue
            get() = CatalogFilter.ListFilter.LadderFilterValue(current?.name ?: filter.title, current)
    }
}
