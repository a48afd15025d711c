/*
 * Maps a list page block to an optional id, item strings and list type, each null when absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockList")
data class PageBlockListDto(
    val id: String? = null,
    @Json(name = "items")
    val items: List<String>? = null,
    @Json(name = "listType")
    val listType: String? = null
)
