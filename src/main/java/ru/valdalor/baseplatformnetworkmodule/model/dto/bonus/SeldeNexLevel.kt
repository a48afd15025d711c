/*
 * Holds one cashback level: three nullable Int values that Moshi reads from JSON, each set to null
 * when its key is missing.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeldeNexLevel(
    @Json(name = "cashbackValue") val cashbackValue: Int? = null,
    @Json(name = "serialNumber") val serialNumber: Int? = null,
    @Json(name = "turnover") val turnover: Int? = null,
)
