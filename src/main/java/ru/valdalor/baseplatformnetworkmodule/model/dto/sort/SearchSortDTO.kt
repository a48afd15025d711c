/*
 * Mirrors CatalogSortDTO for search sorting, with DtoType searchSort and an extra nullable order
 * string.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.sort

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchSort")
data class SearchSortDTO(
    val id: String?,
    @param:JsonNameAnnotation(name = "sort")
    val valueForBackend: String?,
    @param:JsonNameAnnotation(name = "title")
    val uiTitle: String?,
    @param:JsonNameAnnotation(name = "order")
    val order: String?,
)
