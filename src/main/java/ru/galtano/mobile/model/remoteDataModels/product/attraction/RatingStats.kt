/*
 * Holds rating statistics under resource type "ratingStats": an average, a total, and a list read
 * from the JSON key "map" whose entries pair a rating with an average. Every field defaults to
 * null, so any key may be missing from the JSON.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ResourceType

@JsonClass(generateAdapter = true)
@ResourceType(type = "ratingStats")
class RatingStats(
    @Json(name = "id") val id: String? = null,
    @Json(name = "average") val average: Double? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "map") val ratingMap: List<RatingMap>? = null
) {
    /**
     * Each element of the "map" list is decoded into this nested type through its own Moshi
     * adapter.
     */
    @JsonClass(generateAdapter = true)
    class RatingMap(
        @Json(name = "average") val average: Double? = null,
        @Json(name = "rating") val rating: Int? = null
    )
}
