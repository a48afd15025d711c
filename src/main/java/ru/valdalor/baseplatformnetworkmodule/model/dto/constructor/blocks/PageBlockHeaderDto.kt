package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h
import jsonapi.model.l_2

/**
 * Both level and text may be absent, so consumers must handle null.
 */
@h(generateAdapter = true)
@l_2(type = "pageBlockHeader")
data class PageBlockHeaderDto(
    val id: String?,
    
    @g_2(name = "level")
    val level: Int? = null,
    
    @g_2(name = "text")
    val text: String? = null,
)
