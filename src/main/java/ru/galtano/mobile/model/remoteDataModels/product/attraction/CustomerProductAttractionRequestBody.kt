/*
 * Holds a request body with a required type and productId and an optional rate, all as strings,
 * with no default for any parameter.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerProductAttractionRequestBody(
    @Json(name = "type") val type: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "rate") val rate: String?
)
