/*
 * Wraps an optional FullSeldeNexDto under the JSON key data, null when absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullSeldeNexDtoJsonApiWannabe(
    @Json(name = "data") val data: FullSeldeNexDto? = null
)
