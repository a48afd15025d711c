package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * A book cycle found by the phrase suggests, with the fields of its sibling results.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchFoundBookCycle")
data class SearchFoundBookCycle(

    @JsonNameAnnotation(name = "slug")
    val slug: String?,

    @JsonNameAnnotation(name = "title")
    val title: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?
)
