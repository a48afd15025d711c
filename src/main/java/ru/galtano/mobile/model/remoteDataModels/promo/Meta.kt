/*
 * Wraps an optional pagination block, read and written under the key "pagination".
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Meta(
    @Json(name = "pagination")
    val pagination: Pagination? = null
)
