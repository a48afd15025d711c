/*
 * Holds a customer's attraction to a product under resource type "customerProductAttraction".
 * Every field defaults to null, so any of the three keys may be missing from the JSON.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ResourceType

@JsonClass(generateAdapter = true)
@ResourceType(type = "customerProductAttraction")
class CustomerProductAttraction(
    @Json(name = "id") val id: String? = null,
    @Json(name = "productId") val productId: Int? = null,
    @Json(name = "rate") val rate: Int? = null
)
