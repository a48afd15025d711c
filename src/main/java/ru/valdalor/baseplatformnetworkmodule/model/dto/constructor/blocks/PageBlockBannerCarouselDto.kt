package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h
import jsonapi.model.l_2
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * Every property is nullable, so a block missing any key still yields an instance. id has no
 * default and must always be passed explicitly.
 */
@h(generateAdapter = true)
@l_2(type = "pageBlockBannerCarousel")
data class PageBlockBannerCarouselDto(
    val id: String?,

    @g_2(name = "banners")
    val banners: List<Banner>? = null,

    @g_2(name = "delay")
    val delay: Int? = null,

    @g_2(name = "header")
    val header: ConstructorItemHeaderDto? = null,

    @g_2(name = "loop")
    val loop: Boolean? = null,

    @g_2(name = "navigationType")
    val navigationType: String? = null,
) {
    /**
     * The visibility bounds stay as raw strings; nothing in this class parses them.
     */
    @h(generateAdapter = true)
    class Banner(
        @g_2(name = "imageAdaptive")
        val imageAdaptive: String? = null,

        @g_2(name = "imageDesktop")
        val imageDesktop: String? = null,

        @g_2(name = "link")
        val link: ConstructorPageLinkDto? = null,

        @g_2(name = "visibleFrom")
        val visibleFrom: String? = null,

        @g_2(name = "visibleTo")
        val visibleTo: String? = null,
    )
}
