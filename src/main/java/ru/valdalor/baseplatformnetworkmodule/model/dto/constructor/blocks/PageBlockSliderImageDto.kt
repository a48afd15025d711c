/*
 * Models an image slider page block whose slides are nested Row objects, each pairing a file id
 * with an optional page link; PageBlockSliderImageDto_RowJsonAdapter parses each Row.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jsonapi.model.DtoType

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

@DtoType(type = "pageBlockSliderImage")
@JsonClass(generateAdapter = true)
data class PageBlockSliderImageDto(
    val id: String?,
    @Json(name = "header") val header: ConstructorItemHeaderDto? = null,
    @Json(name = "onMouseover") val onMouseover: String? = null,
    @Json(name = "rows") val rows: List<Row>? = null,
    @Json(name = "visibleSlides") val visibleSlides: Int? = null,
) {

    /**
     * Row is a plain class rather than a data class, so it gets no generated equals or copy, and
     * both fields default to null.
     */
    @JsonClass(generateAdapter = true)
    class Row(
        @Json(name = "fileId") val fileId: String? = null,
        @Json(name = "link") val link: ConstructorPageLinkDto? = null
    )
}
