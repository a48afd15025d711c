/*
 * Holds one dashboard banner decoded from JSON: its id, name, url and image list, with Moshi told
 * to generate its adapter.
 */
package ru.galtano.mobile.model.remoteDataModels

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class DashboardBanner(
    @JsonNameAnnotation(name = "id") val id: Int,
    @JsonNameAnnotation(name = "name") val name: String,
    @JsonNameAnnotation(name = "url") val url: String,
    @JsonNameAnnotation(name = "images") val images: List<DashboardBannerImage>,
)
