/*
 * Provides two Moshi polymorphic factories. One chooses a SearchFilterAttributes subtype by the
 * type label, and the other chooses a FilterValues subtype by the valueType label. The search
 * factory maps unknown labels to null, while the catalog factory has no default. Both are exposed
 * as getters and collected by PolymorphicJsonAdapters.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import ru.valdalor.baseplatformnetworkmodule.dto.filter.FilterValues
import ru.valdalor.baseplatformnetworkmodule.dto.filter.SearchFilterAttributes

/*
 * Полиморфные адаптеры фильтров поиска и каталога
 */
class FilterValuesAdapterFactory {
    companion object {
        /**
         * These label texts match those in ConstructorFilterValuesAdapterFactory but are separate
         * constants, so changing one here does not change the other.
         */
        private const val VALUES_STRING = "listValues"
        private const val SUGGESTION_VALUES_STRING = "suggestionListValues"
        private const val RANGE_STRING = "range"
        private const val CATEGORIES_STRING = "categories"
        private const val BOOL_STRING = "bool"
        private const val SHOPS_STRING = "customerCityShops"

        private const val FACET_VALUES_STRING = "facetListValues"
        private const val FACET_RANGE_STRING = "facetRangeValues"

        // Неизвестный тип читается как null
        val searchFactory: PolymorphicJsonAdapterFactory<SearchFilterAttributes>
            get() = PolymorphicJsonAdapterFactory.of(
            SearchFilterAttributes::class.java, "type")
            .withSubtype(SearchFilterAttributes.Bool::class.java, BOOL_STRING)
            .withSubtype(SearchFilterAttributes.Match::class.java, VALUES_STRING)
            .withSubtype(
                SearchFilterAttributes.MatchWithSuggest::class.java,
                SUGGESTION_VALUES_STRING
            )
            .withSubtype(SearchFilterAttributes.Range::class.java, RANGE_STRING)
            .withSubtype(SearchFilterAttributes.Categories::class.java, CATEGORIES_STRING)
            .withSubtype(
                SearchFilterAttributes.CityShops::class.java,
                SHOPS_STRING
            )
            .withDefaultValue(null)

        /**
         * Each access builds a new factory. Without withDefaultValue, Moshi throws a
         * JsonDataException for an unrecognized valueType.
         */
        val catalogFactory: PolymorphicJsonAdapterFactory<FilterValues>
            get() = PolymorphicJsonAdapterFactory.of(
            FilterValues::class.java, "valueType")
            .withSubtype(
                FilterValues.FilterBoolValues::class.java,
                FACET_VALUES_STRING
            )
            .withSubtype(
                FilterValues.FilterRangeValue::class.java,
                FACET_RANGE_STRING
            )
    }
}
