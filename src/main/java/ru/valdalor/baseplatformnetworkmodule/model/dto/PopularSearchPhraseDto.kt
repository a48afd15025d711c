package ru.valdalor.baseplatformnetworkmodule.model.dto

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType("popularSearchPhrase")
data class PopularSearchPhraseDto(
    @JsonNameAnnotation(name = "phraseText") val phraseText: String?,
)
