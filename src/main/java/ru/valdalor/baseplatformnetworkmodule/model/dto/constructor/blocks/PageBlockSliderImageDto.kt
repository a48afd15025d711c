package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h

import jsonapi.model.l_2

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * visibleSlides is null when absent, and no range is checked here.
 */
@l_2(type = "pageBlockSliderImage")
@h(generateAdapter = true)
data class PageBlockSliderImageDto(
    val id: String?,
    @g_2(name = "header") val header: ConstructorItemHeaderDto? = null,
    @g_2(name = "onMouseover") val onMouseover: String? = null,
    @g_2(name = "rows") val rows: List<Row>? = null,
    @g_2(name = "visibleSlides") val visibleSlides: Int? = null,
) {

    /**
     * Row is a plain class, not a data class, so equality is by reference.
     */
    @h(generateAdapter = true)
    class Row(
        @g_2(name = "fileId") val fileId: String? = null,
        @g_2(name = "link") val link: ConstructorPageLinkDto? = null
    )
}
