package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h
import jsonapi.model.l_2
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

@h(generateAdapter = true)
@l_2(type = "pageBlockHighlightLinks")
data class PageBlockHighlightLinksDto(
    val id: String?,
    
    @g_2(name = "align")
    val align: String? = null,
    
    @g_2(name = "backgroundColor")
    val backgroundColor: BackgroundColor? = null,
    
    @g_2(name = "header")
    val header: Header? = null,
    
    @g_2(name = "items")
    val items: List<Item>? = null,
    
    @g_2(name = "textColor")
    val textColor: TextColor? = null,
) {
    /**
     * BackgroundColor and TextColor have identical fields but are distinct types, so one cannot be
     * passed where the other is expected.
     */
    @h(generateAdapter = true)
    class BackgroundColor(
        @g_2(name = "opacity")
        val opacity: Int? = null,
        @g_2(name = "tone")
        val tone: String? = null,
    )
    
    @h(generateAdapter = true)
    class Header(
        @g_2(name = "htmlTag")
        val htmlTag: String? = null,
        @g_2(name = "link")
        val link: ConstructorPageLinkDto? = null,
        @g_2(name = "text")
        val text: String? = null,
    )
    
    /**
     * Both fields are optional, so an item with neither link nor text is accepted as valid.
     */
    @h(generateAdapter = true)
    class Item(
        @g_2(name = "link")
        val link: ConstructorPageLinkDto? = null,
        
        @g_2(name = "text")
        val text: String? = null,
    )
    
    @h(generateAdapter = true)
    class TextColor(
        @g_2(name = "opacity")
        val opacity: Int? = null,
        
        @g_2(name = "tone")
        val tone: String? = null,
    )
}
