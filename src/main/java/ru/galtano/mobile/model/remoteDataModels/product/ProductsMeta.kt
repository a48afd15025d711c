/*
 * Holds an optional value read from the JSON key "pagination".
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductsMeta(
    @Json(name = "pagination") val pagination: Pagination? = null
)
