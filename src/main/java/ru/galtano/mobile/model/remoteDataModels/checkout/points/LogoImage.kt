/*
 * Models a logo image as a CDN type string plus a URL, both nullable.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import jsonapi.model.DtoType as ModelType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Neither parameter has a default value, so code that constructs this class must pass both.
 */
@ModelType(type = "logoImage")
@GenerateAdapterAnnotation(generateAdapter = true)
data class LogoImage(
    @JsonNameAnnotation(name = "cdnType")
    val cdnType: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?
)
