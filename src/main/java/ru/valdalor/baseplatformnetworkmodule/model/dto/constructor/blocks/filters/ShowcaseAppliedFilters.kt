/*
 * Models one applied showcase filter as a sealed hierarchy. Each subclass carries an id plus a
 * value of a different shape, and passes a fixed type string up to the base class.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type is set only by the subclass constructors. The subclass adapters in this package read and
 * write only id and value, so type never comes from JSON through them.
 */
sealed class ShowcaseAppliedFilters(
    @Json(name = "id") open val id: String? = null,
    @Json(name = "type") val type: String? = null,
) {
    @JsonClass(generateAdapter = true)
    class ListValues(
        @Json(name = "id") override val id: String? = null,
        @Json(name = "value") val value: List<String>? = null,
    ) : ShowcaseAppliedFilters(
        id = id,
        type = "listValues",
    )

    @JsonClass(generateAdapter = true)
    class SuggestionListValues(
        @Json(name = "id") override val id: String? = null,
        @Json(name = "value") val value: List<String>? = null,
    ) : ShowcaseAppliedFilters(
        id = id,
        type = "suggestionListValues",
    )

    @JsonClass(generateAdapter = true)
    class ConcreteValue(
        @Json(name = "id") override val id: String? = null,
        @Json(name = "value") val value: String? = null,
    ) : ShowcaseAppliedFilters(
        id = id,
        type = "concreteValue",
    )

    @JsonClass(generateAdapter = true)
    class Range(
        @Json(name = "id") override val id: String? = null,
        @Json(name = "value") val value: Data? = null,
    ) : ShowcaseAppliedFilters(
        id = id,
        type = "range",
    ) {
        /**
         * Bounds of a range filter as integers; either may be null when absent.
         */
        @JsonClass(generateAdapter = true)
        class Data(
            @Json(name = "max") val max: Int? = null,
            @Json(name = "min") val min: Int? = null,
        )
    }

    @JsonClass(generateAdapter = true)
    class Bool(
        @Json(name = "id") override val id: String? = null,
        @Json(name = "value") val value: Boolean? = null,
    ) : ShowcaseAppliedFilters(
        id = id,
        type = "bool",
    )
}
