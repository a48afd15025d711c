/*
 * Models one popular search phrase, whose text may be missing or null, under the type name
 * popularSearchPhrase.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * Moshi finds this class's adapter by name, as PopularSearchPhraseDtoJsonAdapter.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType("popularSearchPhrase")
data class PopularSearchPhraseDto(
    @JsonNameAnnotation(name = "phraseText") val phraseText: String?,
)
