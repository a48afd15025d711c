/*
 * Holds two nullable counts read from "total_pages" and "total"; neither property has a default.
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Pagination(
    @Json(name = "total_pages")
    val totalPages: Int?,
    @Json(name = "total")
    val total: Int?,
)
