package ru.galtano.mobile.model.remoteDataModels.picture

import Zb.GenerateAdapterAnnotation
import Zb.JsonNameAnnotation

/**
 * The JSON key "src" maps to the property named url.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class PictureDtoPromo(
    @JsonNameAnnotation("cdnType")
    val cdnType: String?,

    @JsonNameAnnotation("src")
    val url: String?
)
