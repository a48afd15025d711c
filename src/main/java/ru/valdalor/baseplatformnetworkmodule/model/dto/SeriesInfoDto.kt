/*
 * Holds a book series' title and url, either of which may be absent in the JSON.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Moshi finds this class's adapter by name, as SeriesInfoDtoJsonAdapter.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class SeriesInfoDto(
    @JsonNameAnnotation(name = "title") val title: String?,
    @JsonNameAnnotation(name = "url") val url: String?,
)
