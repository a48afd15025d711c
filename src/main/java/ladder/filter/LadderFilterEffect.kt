package ladder.filter

import app.errors.ParsedError
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter

sealed class LadderFilterEffect {
    object EffectLoading : LadderFilterEffect()

    data class EffectError(val error: ParsedError?) : LadderFilterEffect()

    /** hasChanges: the chosen category differs from the one the screen opened with. */
    data class FilterUpdate(
        val filter: CatalogFilter.ListFilter,
        val previousCategories: List<BooleanFilterValue?>,
        val hasChanges: Boolean,
    ) : LadderFilterEffect()
}
