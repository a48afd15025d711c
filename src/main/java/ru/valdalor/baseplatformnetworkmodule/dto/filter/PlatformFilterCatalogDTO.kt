/*
 * Holds one catalog filter: its id, dtoType, title, the JSON key type read into filterType, its
 * values as FilterValues, and a suggestion placeholder.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * id and dtoType carry no JSON name, so their property names serve as the keys.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "facetProduct")
data class PlatformFilterCatalogDTO(
    val id: String?,
    val dtoType: String?,
    @JsonNameAnnotation(name = "title")
    val title: String?,
    @JsonNameAnnotation(name = "type")
    val filterType: String?,
    @JsonNameAnnotation(name = "values")
    val values: FilterValues?,
    @JsonNameAnnotation(name = "suggestionPlaceholder")
    val suggestionPlaceholder: String?
)
