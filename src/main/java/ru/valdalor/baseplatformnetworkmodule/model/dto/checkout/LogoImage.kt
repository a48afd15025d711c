/*
 * Logo image record with a CDN type and a URL. Both fields are nullable, but they have no
 * defaults, so each one must be passed.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "logoImage")
data class LogoImage(
    @JsonNameAnnotation(name = "cdnType")
    val cdnType: String?,
    @JsonNameAnnotation(name = "url")
    val url: String?
)
