/*
 * Holds one product-showcase page block as read from JSON, with an adapter generated by Moshi.
 * Every property is nullable, so a missing or null key leaves that property null instead of
 * failing the parse.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jsonapi.model.DtoType

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters.ShowcaseAppliedFilters

/**
 * The DtoType string ties this class to the "pageBlockShowcaseOfProductSet" block kind. id has no
 * default, so Kotlin callers must pass it.
 */
@DtoType(type = "pageBlockShowcaseOfProductSet")
@JsonClass(generateAdapter = true)
data class PageBlockShowcaseOfProductSetDto(
    val id: String?,
    @Json(name = "header") val header: ConstructorItemHeaderDto? = null,
    @Json(name = "appliedFilters") val appliedFilters: List<ShowcaseAppliedFilters>? = null,
    @Json(name = "productSet") val productSet: String? = null,
    @Json(name = "orderedProductId") val orderedProductId: List<Int>? = null,
    @Json(name = "productId") val productId: List<Int>? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "visibleFilters") val visibleFilters: List<String>? = null,
)
