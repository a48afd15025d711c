/*
 * Models the JSON body of an address-suggestion request. Each property maps to a snake_case key,
 * and Moshi generates an adapter for the class and for each nested type. count, locations, query
 * and restrictValue are required, while the two bounds may be null.
 */
package ru.galtano.mobile.model.remoteDataModels.addressdadata

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Request body for DaData address suggestions.
 *
 * @property query Search query.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class AddressSuggestionRequestBody(
    @JsonNameAnnotation(name = "count")
    val count: Int,
    @JsonNameAnnotation(name = "from_bound")
    val fromBound: FromBound?,
    @JsonNameAnnotation(name = "locations")
    val locations: List<Location>,
    @JsonNameAnnotation(name = "query")
    val query: String,
    @JsonNameAnnotation(name = "restrict_value")
    val restrictValue: Boolean,
    @JsonNameAnnotation(name = "to_bound")
    val toBound: ToBound?
) {
    /**
     * Lower bound: an object holding one string value.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class FromBound(
        @JsonNameAnnotation(name = "value")
        val value: String
    )

    /**
     * Either FIAS id may be null, so an entry can give just a city or just a settlement.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class Location(
        @JsonNameAnnotation(name = "city_fias_id")
        val cityFiasId: String?,
        @JsonNameAnnotation(name = "settlement_fias_id")
        val settlementFiasId: String?
    )

    /**
     * Upper bound, shaped like FromBound.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class ToBound(
        @JsonNameAnnotation(name = "value")
        val value: String
    )
}
