/*
 * Nullable isRocketAvailable flag for the "rocket" type; its adapter leaves it null when the key
 * is absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@DtoType(type = "rocket")
@JsonClass(generateAdapter = true)
data class RocketDto(
    @Json(name = "isRocketAvailable")
    val isRocketAvailable: Boolean?
)
