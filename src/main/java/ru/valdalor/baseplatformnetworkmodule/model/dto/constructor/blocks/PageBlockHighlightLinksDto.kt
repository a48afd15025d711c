/*
 * Describes a highlight-links page block with its alignment, background and text colours, an
 * optional header and a list of link items. Each nested type is its own Moshi-generated JSON
 * class.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * All properties except id default to null, so the block still parses when any of them is missing.
 */
@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockHighlightLinks")
data class PageBlockHighlightLinksDto(
    val id: String?,
    
    @Json(name = "align")
    val align: String? = null,
    
    @Json(name = "backgroundColor")
    val backgroundColor: BackgroundColor? = null,
    
    @Json(name = "header")
    val header: Header? = null,
    
    @Json(name = "items")
    val items: List<Item>? = null,
    
    @Json(name = "textColor")
    val textColor: TextColor? = null,
) {
    /**
     * A colour is split into a tone string and an integer opacity, and no range is checked here.
     */
    @JsonClass(generateAdapter = true)
    class BackgroundColor(
        @Json(name = "opacity")
        val opacity: Int? = null,
        @Json(name = "tone")
        val tone: String? = null,
    )
    
    /**
     * The header's text can carry its own link, separate from the items' links.
     */
    @JsonClass(generateAdapter = true)
    class Header(
        @Json(name = "htmlTag")
        val htmlTag: String? = null,
        @Json(name = "link")
        val link: ConstructorPageLinkDto? = null,
        @Json(name = "text")
        val text: String? = null,
    )
    
    /**
     * Each item pairs display text with a link, and items keep the order of the JSON array.
     */
    @JsonClass(generateAdapter = true)
    class Item(
        @Json(name = "link")
        val link: ConstructorPageLinkDto? = null,
        
        @Json(name = "text")
        val text: String? = null,
    )
    
    /**
     * Same shape as BackgroundColor but a distinct type, so code cannot pass one where the other
     * is expected.
     */
    @JsonClass(generateAdapter = true)
    class TextColor(
        @Json(name = "opacity")
        val opacity: Int? = null,
        
        @Json(name = "tone")
        val tone: String? = null,
    )
}
