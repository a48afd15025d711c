/*
 * Holds rating figures for a product. The JSON key count maps to the string rating, alongside
 * integer votes, reviews and customerProductAttractionRate, all nullable with no defaults.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRatingDTO(
    @Json(name = "count")
    val rating: String?,

    @Json(name = "votes")
    val votes: Int?,

    @Json(name = "reviews")
    val reviews: Int?,

    @Json(name = "customerProductAttractionRate")
    val customerProductAttractionRate: Int?
)
