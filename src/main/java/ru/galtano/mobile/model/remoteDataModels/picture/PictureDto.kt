package ru.galtano.mobile.model.remoteDataModels.picture

import Zb.GenerateAdapterAnnotation
import Zb.JsonNameAnnotation

/**
 * Every field is nullable and has no declared default value.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class PictureDto(
    @JsonNameAnnotation("id")
    val id: String?,
    @JsonNameAnnotation("cdnType")
    val cdnType: String?,
    @JsonNameAnnotation("url")
    val url: String?
)
