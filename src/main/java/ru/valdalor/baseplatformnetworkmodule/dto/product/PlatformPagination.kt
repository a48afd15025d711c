/*
 * Holds the pagination block of a product list response; every count is nullable and defaults to
 * null, so a key missing from the JSON leaves its property null rather than failing the parse.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlatformPagination(
    @Json(name = "total") val totalProducts: Int? = null,
    @Json(name = "total_pages") val totalPages: Int? = null,
    @Json(name = "current_page") val currPage: Int? = null,
    @Json(name = "count") val productsOnThisPage: Int? = null,
    @Json(name = "per_page") val productsPerPage: Int? = null
)
