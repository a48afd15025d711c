/*
 * Describes a banner carousel page block as Moshi reads it. The outer class holds the carousel
 * settings and header, and each nested Banner holds its image sources, a link and visibility
 * bounds.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * Every property except id defaults to null, so a missing JSON key yields null. Because id has no
 * default, any direct Kotlin caller must pass it.
 */
@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockBannerCarousel")
data class PageBlockBannerCarouselDto(
    val id: String?,

    @Json(name = "banners")
    val banners: List<Banner>? = null,

    @Json(name = "delay")
    val delay: Int? = null,

    @Json(name = "header")
    val header: ConstructorItemHeaderDto? = null,

    @Json(name = "loop")
    val loop: Boolean? = null,

    @Json(name = "navigationType")
    val navigationType: String? = null,
) {
    /**
     * Banner is a plain class rather than a data class, so two banners are equal only when they
     * are the same instance. Its JSON is handled by PageBlockBannerCarouselDto_BannerJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    class Banner(
        @Json(name = "imageAdaptive")
        val imageAdaptive: String? = null,

        @Json(name = "imageDesktop")
        val imageDesktop: String? = null,

        @Json(name = "link")
        val link: ConstructorPageLinkDto? = null,

        @Json(name = "visibleFrom")
        val visibleFrom: String? = null,

        @Json(name = "visibleTo")
        val visibleTo: String? = null,
    )
}
