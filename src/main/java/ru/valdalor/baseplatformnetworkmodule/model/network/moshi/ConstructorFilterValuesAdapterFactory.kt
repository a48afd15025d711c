/*
 * Builds a Moshi factory that picks a ShowcaseAppliedFilters subtype from the type label in each
 * JSON object. Five labels are registered, one per subtype. Any other label decodes to null
 * instead of failing.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network.moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters.ShowcaseAppliedFilters

/*
 * Полиморфный адаптер фильтров по полю "type"; неизвестный тип читается как null
 */
class ConstructorFilterValuesAdapterFactory {
    companion object {
        private const val VALUES_STRING = "listValues"
        private const val SUGGESTION_VALUES_STRING = "suggestionListValues"
        private const val RANGE_STRING = "range"
        private const val BOOL_STRING = "bool"
        private const val STRING_VALUE_STRING = "concreteValue"

        /**
         * This is a getter, so each access builds a new factory instance. Labels are matched as
         * exact strings, so a label that differs only in case counts as unknown.
         */
        val filterValuesAdapterFactory: PolymorphicJsonAdapterFactory<ShowcaseAppliedFilters>
            get() = PolymorphicJsonAdapterFactory.of(
            ShowcaseAppliedFilters::class.java, "type")
            .withSubtype(ShowcaseAppliedFilters.ListValues::class.java, VALUES_STRING)
            .withSubtype(
                ShowcaseAppliedFilters.SuggestionListValues::class.java,
                SUGGESTION_VALUES_STRING
            )
            .withSubtype(ShowcaseAppliedFilters.Range::class.java, RANGE_STRING)
            .withSubtype(ShowcaseAppliedFilters.Bool::class.java, BOOL_STRING)
            .withSubtype(ShowcaseAppliedFilters.ConcreteValue::class.java, STRING_VALUE_STRING)
            .withDefaultValue(null)
    }
}
