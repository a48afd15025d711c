/*
 * Holds one category found by a search as a Moshi-mapped record tagged searchFoundCategory. Every
 * field is nullable, so a key absent from the JSON leaves it null, and breadcrumbs carries the
 * category's path as BreadcrumbDto steps.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * id has no Json annotation, so it is read and written under its property name id.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchFoundCategory")
data class SearchFoundCategory(
    val id: String?,


    @JsonNameAnnotation(name = "slug")
    val slug: String?,

    @JsonNameAnnotation(name = "title")
    val title: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?,

    @JsonNameAnnotation(name = "breadcrumbs")
    val breadcrumbs: List<BreadcrumbDto>?
) {
    /** One step of the category's path, as SearchFoundCategory_BreadcrumbDtoJsonAdapter reads it. */
    @GenerateAdapterAnnotation(generateAdapter = true)
    data class BreadcrumbDto(
        @JsonNameAnnotation(name = "id")
        val id: String?,
        @JsonNameAnnotation(name = "slug")
        val slug: String?,
        @JsonNameAnnotation(name = "title")
        val title: String?
    )
}
