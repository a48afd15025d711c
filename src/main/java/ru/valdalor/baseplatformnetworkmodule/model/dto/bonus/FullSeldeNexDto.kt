/*
 * Pairs an optional card with an optional list of levels, each null when absent from the JSON.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullSeldeNexDto(
    @Json(name = "card") val card: SeldeNexDto? = null,
    @Json(name = "levels") val levels: List<SeldeNexLevel>? = null
)
