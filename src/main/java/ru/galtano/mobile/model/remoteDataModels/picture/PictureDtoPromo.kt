/*
 * Holds a promo image's cdnType and url. The url property is read from and written to the JSON key
 * "src", not "url".
 */
package ru.galtano.mobile.model.remoteDataModels.picture

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class PictureDtoPromo(
    @JsonNameAnnotation(name = "cdnType")
    val cdnType: String?,

    @JsonNameAnnotation(name = "src")
    val url: String?
)
