/*
 * Holds one banner image's type and src strings, mapped to same-named JSON keys, with Moshi told
 * to generate its adapter.
 */
package ru.galtano.mobile.model.remoteDataModels

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class DashboardBannerImage(
    @JsonNameAnnotation(name = "type") val type: String,
    @JsonNameAnnotation(name = "src") val src: String,
)
