package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jsonapi.model.l_2

import java.util.Date

/**
 * id has no default; createdAt and path default to null.
 */
@l_2(type = "pageFile")
@JsonClass(generateAdapter = true)
data class PageFileDto(
    @Json(name = "id") val id: String?,
    @Json(name = "createdAt") val createdAt: Date? = null,
    @Json(name = "path") val path: String? = null,
)
