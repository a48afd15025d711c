/*
 * Holds a JSON:API resource of type productAddition: chapters, page count, last circulation, first
 * release date as a MoscowDate, an excerpt PDF link and orsBookId. Every field is nullable and
 * none has a default, and the circulation field is mapped from the snake_case key
 * last_circulation.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import app.core2.MoscowDate
import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@JsonApiType(type = "productAddition")
@GenerateAdapterAnnotation(generateAdapter = true)
data class ProductAddition(
    @JsonNameAnnotation(name = "id")
    val id: String?,
    @JsonNameAnnotation(name = "chapters")
    val chapters: String?,
    @JsonNameAnnotation(name = "numberOfPages")
    val numberOfPages: Int?,
    @JsonNameAnnotation(name = "last_circulation")
    val lastСirculation: Int?,
    @JsonNameAnnotation(name = "firstReleaseDate")
    val firstReleaseDate: MoscowDate?,
    @JsonNameAnnotation(name = "excerptPdfLink")
    val excerptPdfLink: String?,
    @JsonNameAnnotation(name = "orsBookId")
    val orsBookId: Int?
)
