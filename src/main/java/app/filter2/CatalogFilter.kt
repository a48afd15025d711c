package app.filter2

import ru.galtano.mobile.domain.filters.model.CityFilterValue

/**
 * A catalogue filter as the filter screens show it, built from the filter DTOs
 * (catalog.filter.mapping, app.filters3.FiltersRepository).
 */
sealed class CatalogFilter {
    abstract val id: String
    abstract val title: String

    /** The filter narrows the list: a value is checked or chosen, or a range bound is set. */
    val isChecked: Boolean
        get() = when (this) {
            is BoolFilter -> value.checked
            is RangeFilter -> hasLower || hasUpper
            is SuggestFilter -> values.any { it.checked }
            is ListFilter -> value != null
            is CityFilter -> checkedItem != null
        }

    data class BoolFilter(
        override val id: String,
        override val title: String,
        val filSettings: FilterSettingsDomain,
        val icon: FilterIcons? = null,
        val value: BooleanFilterValue,
    ) : CatalogFilter() {
        /** Switched on by the user. */
        fun isEnabled(): Boolean = value.checked
    }

    /** minValue..maxValue is the whole range; currentMin/currentMax are the chosen bounds, null when not set. */
    data class RangeFilter(
        override val id: String,
        override val title: String,
        val filSettings: FilterSettingsDomain,
        val icon: FilterIcons? = null,
        val minValue: Int,
        val maxValue: Int,
        val currentMin: Int? = null,
        val currentMax: Int? = null,
    ) : CatalogFilter() {
        val hasLower: Boolean get() = currentMin != null
        val hasUpper: Boolean get() = currentMax != null

        enum class Type { Default }
    }

    data class SuggestFilter(
        override val id: String,
        override val title: String,
        val filSettings: FilterSettingsDomain,
        val icon: FilterIcons? = null,
        val mode: SuggestMode = SuggestMode.DefaultMode,
        val values: List<BooleanFilterValue>,
    ) : CatalogFilter() {
        /** SuggestForLogin: values are looked up by the typed query; DefaultMode: plain multi-check list. */
        enum class SuggestMode { DefaultMode, SuggestForLogin }
    }

    /** A ladder (one value at a time); leadFromOtherFilters is the step another filter led to, if any. */
    data class ListFilter(
        override val id: String,
        override val title: String,
        val filSettings: FilterSettingsDomain,
        val icon: FilterIcons? = null,
        val leadFromOtherFilters: LadderFilterValue?,
        val values: List<BooleanFilterValue>,
    ) : CatalogFilter() {
        /** The checked value, null when none is checked. */
        val value: BooleanFilterValue? get() = values.firstOrNull { it.checked }

        /** A ladder step: the filter title and, once chosen, the value picked on it. */
        data class LadderFilterValue(
            val title: String,
            val subFilter: BooleanFilterValue? = null,
        )
    }

    /** Shops of the customer's city; checkedItem is the chosen one. */
    data class CityFilter(
        override val id: String,
        override val title: String,
        val allItems: List<CityFilterValue>,
        val checkedItem: CityFilterValue?,
    ) : CatalogFilter() {
        /** A shop is chosen. */
        fun isEnabled(): Boolean = checkedItem != null
    }
}
