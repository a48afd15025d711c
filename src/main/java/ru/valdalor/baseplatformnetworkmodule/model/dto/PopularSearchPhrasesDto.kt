package ru.valdalor.baseplatformnetworkmodule.model.dto

import json.GenerateAdapterAnnotation
import jsonapi.model.DtoType

@DtoType("popularSearchPhraseResult")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PopularSearchPhrasesDto(
    val jsonApiType: String?,
    val phrases: List<PopularSearchPhraseDto>?,
)
