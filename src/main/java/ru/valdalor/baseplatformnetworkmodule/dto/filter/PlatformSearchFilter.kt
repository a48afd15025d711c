/*
 * Holds one search filter as an id, a type and its attributes, the last read from the JSON key
 * attributes into attr.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
data class PlatformSearchFilter(
    @JsonNameAnnotation(name = "id") val id: String?,
    @JsonNameAnnotation(name = "type") val type: String?,
    @JsonNameAnnotation(name = "attributes") val attr: SearchFilterAttributes?
)
