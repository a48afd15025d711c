package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * An author found by the phrase suggests; PlatformSearchRepository takes id, slug and fullName.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchFoundAuthor")
data class SearchFoundAuthor(
    val id: String?,

    @JsonNameAnnotation(name = "fullName")
    val fullName: String?,

    @JsonNameAnnotation(name = "slug")
    val slug: String?,

    @JsonNameAnnotation(name = "title")
    val title: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?
)
