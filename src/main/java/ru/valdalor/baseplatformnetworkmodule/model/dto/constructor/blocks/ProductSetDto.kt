/*
 * Holds one product set's fields for JSON mapping. Only id has no default, so every construction
 * must pass it, while the other five fields are nullable and default to null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@DtoType(type = "productSet")
@GenerateAdapterAnnotation(generateAdapter = true)
data class ProductSetDto(
    val id: String?,
    @JsonNameAnnotation(name = "externalId") val externalId: String? = null,
    @JsonNameAnnotation(name = "loadStatus") val loadStatus: String? = null,
    @JsonNameAnnotation(name = "name") val name: String? = null,
    @JsonNameAnnotation(name = "productCount") val productCount: Int? = null,
    @JsonNameAnnotation(name = "sourceFile") val sourceFile: String? = null
)
