/*
 * Gathers each kind of search suggestion into one record tagged searchPhraseSuggestResult, with
 * one nullable list per kind.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchProductDTO

/**
 * No field carries a Json annotation, so JSON keys match property names, and categories is a list
 * of Any rather than of a record type.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchPhraseSuggestResult")
data class SearchPhraseSuggestDto(
    val jsonApiType: String?,
    val authors: List<SearchFoundAuthor>?,
    val bookCycles: List<SearchFoundBookCycle>?,
    val products: List<SearchProductDTO>?,
    val publisherSeries: List<SearchFoundPublisherSeries>?,
    val publishers: List<SearchFoundPublisher>?,
    val categories: List<Any>?,
    val suggests: List<SearchPhraseSuggest>?,
)
