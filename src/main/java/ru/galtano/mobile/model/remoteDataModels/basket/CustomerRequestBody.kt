/*
 * Request body carrying one required visitor id under the JSON key visitorId.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerRequestBody(
    @Json(name = "visitorId")
    val visitorId: String
)
