/*
 * Holds a header's text and optional page link, both nullable, as read from or written to JSON.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConstructorItemHeaderDto(
    @Json(name = "text")
    val text: String?,

    @Json(name = "link")
    val link: ConstructorPageLinkDto?,
)
