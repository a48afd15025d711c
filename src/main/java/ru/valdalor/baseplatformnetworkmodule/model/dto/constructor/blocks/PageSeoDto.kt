/*
 * Holds a page's SEO fields. They are read from and written to JSON by PageSeoDtoJsonAdapter. All
 * five properties are nullable and default to null, so any of them may be absent from the input.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@DtoType(type = "pageSeo")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PageSeoDto(
    @JsonNameAnnotation(name = "description") val description: String? = null,
    @JsonNameAnnotation(name = "openGraphImage") val openGraphImage: String? = null,
    @JsonNameAnnotation(name = "robots") val robots: List<String?>? = null,
    @JsonNameAnnotation(name = "text") val text: String? = null,
    @JsonNameAnnotation(name = "title") val title: String? = null
)
