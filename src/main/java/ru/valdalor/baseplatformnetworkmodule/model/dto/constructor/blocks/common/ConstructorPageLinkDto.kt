/*
 * Holds a link target split into a link type, a page and a link, each nullable, for JSON mapping.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConstructorPageLinkDto(
    @Json(name = "linkType")
    val linkType: String?,

    @Json(name = "page")
    val page: String?,

    @Json(name = "link")
    val link: String?,
)
