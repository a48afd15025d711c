/*
 * Moshi model with an optional Int id and String src, both defaulting to null.
 */
package ru.galtano.mobile.model.remoteDataModels.reviews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UploadedFileDto(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "src")
    val src: String? = null,
)
