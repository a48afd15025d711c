/*
 * Holds an image's id, cdnType and url, each under the JSON key of the same name. All three are
 * nullable but have no default values.
 */
package ru.galtano.mobile.model.remoteDataModels.picture

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class PictureDto(
    @JsonNameAnnotation(name = "id")
    val id: String?,
    @JsonNameAnnotation(name = "cdnType")
    val cdnType: String?,
    @JsonNameAnnotation(name = "url")
    val url: String?
)
