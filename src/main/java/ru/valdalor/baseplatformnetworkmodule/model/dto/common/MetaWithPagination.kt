/*
 * Wraps a required, non-null Pagination object read from the JSON "pagination" key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MetaWithPagination(
    @Json(name = "pagination")
    val pagination: Pagination,
    )
