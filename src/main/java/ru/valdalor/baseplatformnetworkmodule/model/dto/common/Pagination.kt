/*
 * Five required integer paging values mapped from snake_case JSON keys; the paired adapter rejects
 * any that are missing or null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Pagination(
    @Json(name = "count")
    val count: Int,
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "per_page")
    val perPage: Int,
    @Json(name = "total")
    val total: Int,
    @Json(name = "total_pages")
    val totalPages: Int
    )
