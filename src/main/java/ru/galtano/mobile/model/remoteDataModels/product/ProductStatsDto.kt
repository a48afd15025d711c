/*
 * Carries two counters for a product read from JSON, purchased and reviewTotal, with its id; any
 * absent value stays null.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ApiEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiEntity(type = "productStats")
@JsonClass(generateAdapter = true)
class ProductStatsDto (
    val id: String? = null,
    @Json(name = "purchased")
    val purchased: Int? = null,
    @Json(name = "reviewTotal")
    val reviewTotal: Int? = null,
) {

}
