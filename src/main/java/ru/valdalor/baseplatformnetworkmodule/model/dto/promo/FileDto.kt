package ru.valdalor.baseplatformnetworkmodule.model.dto.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType

/** A file (image) of a promotion or article; the mappers take its [path]. */
@DtoType(type = "file")
@JsonClass(generateAdapter = true)
data class FileDto(
    @Json(name = "id") val id: String?,
    @Json(name = "path") val path: String? = null,
)
