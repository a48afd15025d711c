/*
 * Describes an uploaded page file with its path and creation time. createdAt needs a Date adapter
 * registered with the Moshi instance in use.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jsonapi.model.DtoType

import java.util.Date

@DtoType(type = "pageFile")
@JsonClass(generateAdapter = true)
data class PageFileDto(
    @Json(name = "id") val id: String?,
    @Json(name = "createdAt") val createdAt: Date? = null,
    @Json(name = "path") val path: String? = null,
)
