/*
 * Holds page counts for a product search result. Every field is a nullable Int that defaults to
 * null, and each @Json name maps a snake_case key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType

@JsonClass(generateAdapter = true)
@DtoType(type = "pagination")
class SearchPlatformPagination(
    @Json(name = "total") val totalProducts: Int? = null,
    @Json(name = "total_pages") val totalPages: Int? = null,
    @Json(name = "current_page") val currPage: Int? = null,
    @Json(name = "count") val productsOnThisPage: Int? = null,
    @Json(name = "per_page") val productsPerPage: Int? =null
)
