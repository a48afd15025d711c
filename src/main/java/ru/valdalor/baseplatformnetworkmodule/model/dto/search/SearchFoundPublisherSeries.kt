/*
 * Holds one publisher series found by a search as three nullable strings, which
 * SearchFoundPublisherSeriesJsonAdapter reads and writes.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.search

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

/**
 * DtoType tags this record with the type name searchFoundPublisherSeries.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "searchFoundPublisherSeries")
data class SearchFoundPublisherSeries(

    @JsonNameAnnotation(name = "slug")
    val slug: String?,

    @JsonNameAnnotation(name = "title")
    val title: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?
)
