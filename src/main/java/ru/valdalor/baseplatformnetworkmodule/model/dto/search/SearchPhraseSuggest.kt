/*
 * Holds one phrase suggestion from search, a plain phrase and a template, both nullable and tagged
 * searchPhraseSuggest.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchPhraseSuggest")
data class SearchPhraseSuggest(

    @JsonNameAnnotation(name = "plainPhrase")
    val plainPhrase: String?,

    @JsonNameAnnotation(name = "template")
    val template: String?
)
