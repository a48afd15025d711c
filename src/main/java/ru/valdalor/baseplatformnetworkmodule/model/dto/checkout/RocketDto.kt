package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import jsonapi.model.l_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both a missing key and a JSON null give null here.
 */
@l_2(type = "rocket")
@JsonClass(generateAdapter = true)
data class RocketDto(
    @Json(name = "isRocketAvailable")
    val isRocketAvailable: Boolean?
)
