/*
 * Holds the popular search phrase list returned under the type popularSearchPhraseResult, and both
 * fields may be null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import jsonapi.model.DtoType

@DtoType("popularSearchPhraseResult")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PopularSearchPhrasesDto(
    val jsonApiType: String?,
    val phrases: List<PopularSearchPhraseDto>?,
)
