/*
 * Holds one category as read from JSON. Every property is nullable and defaults to null, so a
 * payload with any subset of these keys decodes.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.category

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * The id property has no name annotation, so its JSON key is the property name itself.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "category")
data class CategoryDtoV2 (
    val id: String? = null,
    @JsonNameAnnotation(name = "ancestorID")
    val ancestorID: Int? = null,
    @JsonNameAnnotation(name = "level")
    val level: Int? = null,
    @JsonNameAnnotation(name = "position")
    val position: Int? = null,
    @JsonNameAnnotation(name = "slug")
    val slug: String? = null,
    @JsonNameAnnotation(name = "title")
    val title: String? = null
)
