/*
 * Maps a paragraph page block to an id and an optional text defaulting to null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockParagraph")
data class PageBlockParagraphDto(
    val id: String?,
    @Json(name = "text")
    val text: String? = null,
)
