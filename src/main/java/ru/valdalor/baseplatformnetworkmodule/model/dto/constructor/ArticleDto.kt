/*
 * Carries one "article" resource: four scalar fields read named JSON keys, and five fields
 * reference a page and image files.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.promo.FileDto

@JsonClass(generateAdapter = true)
@DtoType (type = "article")
/**
 * description is Any?, so Moshi returns the raw JSON value as a map, list, string, number or
 * boolean.
 */
data class ArticleDto (
    @Json(name = "id") val id: String? = null,
    @Json(name = "description") val description: Any? = null,
    @Json(name = "priority") val priority: Int? = null,
    @Json(name = "title") val title: String? = null,
    val page: ConstructorPageDto?,
    val bannerImageMobile: FileDto?,
    val bannerImageAdaptive: FileDto?,
    val mainImageAdaptive: FileDto?,
    val mainImageDesktop: FileDto?
)
