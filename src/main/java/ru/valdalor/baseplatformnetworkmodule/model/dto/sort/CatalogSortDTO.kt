/*
 * Describes one catalog sort option with DtoType productSort. All of its properties are nullable.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.sort

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "productSort")
data class CatalogSortDTO(
    val id: String?,
    @param:JsonNameAnnotation(name = "sort")
    val valueForBackend: String?,
    @param:JsonNameAnnotation(name = "title")
    val uiTitle: String?,
)
