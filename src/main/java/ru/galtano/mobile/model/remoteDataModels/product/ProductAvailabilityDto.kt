/*
 * Describes a JSON:API productAvailability resource: an availability string and a nested Amount
 * whose discount percent and prices stay as strings. Every field defaults to null, so Moshi can
 * build either class from a partial object.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@JsonApiType(type = "productAvailability")
@GenerateAdapterAnnotation(generateAdapter = true)
class ProductAvailabilityDto(
    @JsonNameAnnotation(name = "amount")
    val amount: Amount? = null,
    @JsonNameAnnotation(name = "availability")
    val availability: String? = null,
) {

    /**
     * The price figures are kept as raw strings; nothing here parses them as numbers.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Amount(
        @JsonNameAnnotation(name = "discountPercent")
        val discountPercent: String? = null,
        @JsonNameAnnotation(name = "discounted")
        val discounted: String? = null,
        @JsonNameAnnotation(name = "discountedForAuthorized")
        val discountedForAuthorized: String? = null,
        @JsonNameAnnotation(name = "total")
        val total: String? = null,
    )
}
