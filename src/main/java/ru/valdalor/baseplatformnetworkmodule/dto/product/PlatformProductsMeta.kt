/*
 * Wraps the optional pagination block of a product list response, null when the key is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlatformProductsMeta(
    @Json(name = "pagination")
    val pagination: PlatformPagination? = null
)
