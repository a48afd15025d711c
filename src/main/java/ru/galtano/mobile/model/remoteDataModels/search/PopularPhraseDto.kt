/*
 * Holds one popular search phrase with its id and text; both are nullable but have no defaults, so
 * each must be passed.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@ResourceType(type = "popular-phrase")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PopularPhraseDto(
    @JsonNameAnnotation(name = "id") val id: String?,
    @JsonNameAnnotation(name = "phrase") val phrase: String?,
)
