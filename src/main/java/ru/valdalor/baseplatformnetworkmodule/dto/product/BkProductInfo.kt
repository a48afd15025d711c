/*
 * Holds a product's id, bitrixID and code as nullable fields read by Moshi, with its type tagged
 * "galtanoInfo" through DtoType.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jsonapi.model.DtoType

@JsonClass(generateAdapter = true)
@DtoType(type = "galtanoInfo")
data class BkProductInfo(
    val id: String?,
    @Json(name = "bitrixID")
    val bitrixId: Int?,
    @Json(name = "code")
    val code: String?
)
