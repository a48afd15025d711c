/*
 * Holds a product's rating statistics: the overall average, the total, and, under the key "map", a
 * list of per-rating entries. Every field defaults to null when its key is absent.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapter
import com.squareup.moshi.Json as JsonName

@JsonApiType(type = "productRatingStats")
@GenerateAdapter(generateAdapter = true)
class ProductRatingStatsDto(
        @JsonName(name = "id") val id: String? = null,
        @JsonName(name = "average") val average: Double? = null,
        @JsonName(name = "total") val total: Int? = null,
        @JsonName(name = "map") val ratingMap: List<RatingMap>? = null) {
    /**
     * Each entry pairs an integer rating with an average value; both are nullable.
     */
    @GenerateAdapter(generateAdapter = true)
    class RatingMap(
            @JsonName(name = "average") val average: Double? = null,
            @JsonName(name = "rating") val rating: Int? = null
    )
}
