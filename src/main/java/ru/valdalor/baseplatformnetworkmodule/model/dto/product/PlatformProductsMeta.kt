/*
 * Wraps an optional PlatformPagination read from a JSON "pagination" key, defaulting to null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class PlatformProductsMeta(
    @JsonNameAnnotation(name = "pagination") val pagination: PlatformPagination? = null
)
