package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageFileDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.PageSeoDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.ProductSetDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.promo.ConstructorPromotionDto
import java.util.Date

@JsonClass(generateAdapter = true)
@DtoType (type = "page")
/**
 * Moshi has no built-in java.util.Date adapter, so decoding the date fields needs one registered.
 * blocks is List<Any>, each block read as the class PlatformDtoTypes registers for its type. pages
 * nests this same type, and article can hold a page again.
 */
data class ConstructorPageDto (
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "path") val path: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "publishedFrom") val publishedFrom: Date?,
    @Json(name = "publishedTo") val publishedTo: Date?,
    @Json(name = "createdAt") val createdAt: Date?,
    @Json(name = "updatedAt") val updatedAt: Date?,
    @Json(name = "type")val type: String?,
    val blocks: List<Any>?,
    val files: List<PageFileDto>?,
    val pages: List<ConstructorPageDto>?,
    val productSet: List<ProductSetDto>?,
    val promotion: ConstructorPromotionDto?,
    val seo: PageSeoDto?,
    val article: ArticleDto?
)
