/*
 * Holds a picture record that Moshi reads from the JSON keys id, cdnType and url, each nullable.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PictureDto(
    @Json(name = "id") val id: String?,
    @Json(name = "cdnType") val cdnType: String?,
    @Json(name = "url") val url: String?,
)
