/*
 * Holds one option of a filter: a count, value, name, active and checked flags, and min, max,
 * currentMin and currentMax integers. All fields are nullable and default to null.
 */
package ru.galtano.mobile.model.remoteDataModels.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilterValueDto(
    @Json(name = "count") val count: Int? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "checked") val checked: Boolean? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "min") val min: Int? = null,
    @Json(name = "max") val max: Int? = null,
    @Json(name = "currentMin") val currentMin: Int? = null,
    @Json(name = "currentMax") val currentMax: Int? = null
)
