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
        /** The title the match filter screen shows. */
        val name: String get() = title

        val checkedValues: List<BooleanFilterValue> get() = values.filter { it.checked }

        val chosenCount: Int get() = checkedValues.size

        /** The chosen values' names, comma-separated (the line under the title of a match filter row). */
        val valueText: String get() = checkedValues.joinToString(", ") { it.name }

        /** Shortest query that starts a search (as MatchFilterViewModel's minLength): ByQuery/Items 3, ByIdType 2, else any. */
        val minimalRequestLength: Int get() = when (mode) {
            SuggestMode.ByQuery, SuggestMode.Items -> 3
            SuggestMode.ByIdType -> 2
            else -> -1
        }

        /** The search box hint of the match filter screen; entityType names what is looked up by id. */
        val placeholderInfo: PlaceholderInfo get() = PlaceholderInfo(filSettings.suggestionPlaceholder, id)

        data class PlaceholderInfo(val placeholder: String?, val entityType: String)

        /**
         * How the match filter screen looks values up: Disabled, a plain multi-check list; ByQuery,
         * the catalogue facet suggestions for the typed query; Items, the search results' facet
         * suggestions; ByIdType, the suggestions of a page's object (author, publisher, series).
         * DefaultMode and SuggestForLogin are the names the catalogue mappers use for Disabled and
         * ByQuery.
         */
        sealed class SuggestMode {
            object Disabled : SuggestMode()
            object ByQuery : SuggestMode()
            object Items : SuggestMode()
            object ByIdType : SuggestMode()

            companion object {
                val DefaultMode: SuggestMode get() = Disabled
                val SuggestForLogin: SuggestMode get() = ByQuery
            }
        }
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

    /**
     * Shops of the customer's city; checkedItem is the chosen one. customerCityOnly: the list holds
     * only the customer city's shops, as the platform's customerCityShops facet does (the only kind
     * the mappers build).
     */
    data class CityFilter(
        override val id: String,
        override val title: String,
        val allItems: List<CityFilterValue>,
        val checkedItem: CityFilterValue?,
        val customerCityOnly: Boolean = true,
    ) : CatalogFilter() {
        /** A shop is chosen. */
        fun isEnabled(): Boolean = checkedItem != null

        /** The same shops with [shop] chosen; null chooses none. */
        fun withShop(shop: CityFilterValue?): CityFilter = copy(checkedItem = shop)
    }
}
