/*
 * Holds a page header block's id, a numeric level and its text; level and text are null when they
 * are absent from the JSON.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType

@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockHeader")
data class PageBlockHeaderDto(
    val id: String?,
    
    @Json(name = "level")
    val level: Int? = null,
    
    @Json(name = "text")
    val text: String? = null,
)
