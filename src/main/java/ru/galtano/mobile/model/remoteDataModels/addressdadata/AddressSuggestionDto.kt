/*
 * Moshi models for an address-suggestion response: the outer object holds the list of suggestions,
 * and each suggestion holds two text forms of the address plus a nested object of address parts.
 * Only the top-level suggestions list has no default, so the generated adapter fails when that key
 * is missing. Every field of the nested classes is nullable with a null default, so a suggestion
 * with any of its keys absent still parses.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Response of DaData address suggestions: the suggested addresses, each with its parts in [Suggestion.suggestionData].
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class AddressSuggestionDto(
    @JsonNameAnnotation(name = "suggestions")
    val suggestions: List<Suggestion>,
) {
    /**
     * suggestionData may be null even when value is present, so callers check it before reading
     * street, house or coordinates.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Suggestion(
        @JsonNameAnnotation(name = "data")
        val suggestionData: SuggestionData? = null,
        @JsonNameAnnotation(name = "unrestricted_value")
        val unrestrictedValue: String? = null,
        @JsonNameAnnotation(name = "value")
        val value: String? = null,
    ) {
        /** The address parts that the address form takes; coordinates come as text. */
        class SuggestionData(
            @JsonNameAnnotation(name = "street")
            val street: String? = null,
            @JsonNameAnnotation(name = "house")
            val house: String? = null,
            @JsonNameAnnotation(name = "block")
            val block: String? = null,
            @JsonNameAnnotation(name = "postal_code")
            val postalCode: String? = null,
            @JsonNameAnnotation(name = "city_with_type")
            val cityWithType: String? = null,
            @JsonNameAnnotation(name = "settlement_with_type")
            val settlementWithType: String? = null,
            @JsonNameAnnotation(name = "geo_lat")
            val geoLat: String? = null,
            @JsonNameAnnotation(name = "geo_lon")
            val geoLon: String? = null,
        )
    }
}
