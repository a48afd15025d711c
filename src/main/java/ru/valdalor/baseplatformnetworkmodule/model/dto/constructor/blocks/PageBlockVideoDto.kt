/*
 * Maps a video page block that names the hosting platform and the video id. Unlike the other block
 * types here, its id defaults to null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jsonapi.model.DtoType

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto

@DtoType(type = "pageBlockVideo")
@JsonClass(generateAdapter = true)
data class PageBlockVideoDto(
    val id: String? = null,
    @Json(name = "header") val header: ConstructorItemHeaderDto? = null,
    @Json(name = "platform") val platform: String? = null,
    @Json(name = "videoId") val videoId: String? = null,
)
