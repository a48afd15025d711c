/*
 * Holds pagination figures for a product listing, mapping the JSON keys total, total_pages,
 * current_page, count and per_page onto five nullable Int properties that default to null when
 * absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class PlatformPagination(
    @JsonNameAnnotation(name = "total") val totalProducts: Int? = null,
    @JsonNameAnnotation(name = "total_pages") val totalPages: Int? = null,
    @JsonNameAnnotation(name = "current_page") val currPage: Int? = null,
    @JsonNameAnnotation(name = "count") val productsOnThisPage: Int? = null,
    @JsonNameAnnotation(name = "per_page") val productsPerPage: Int? = null
)
