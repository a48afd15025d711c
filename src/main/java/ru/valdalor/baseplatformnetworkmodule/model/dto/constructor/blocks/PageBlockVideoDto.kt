package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h

import jsonapi.model.l_2

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto

/**
 * Unlike the other blocks, id here also defaults to null, so every field may be omitted.
 */
@l_2(type = "pageBlockVideo")
@h(generateAdapter = true)
data class PageBlockVideoDto(
    val id: String? = null,
    @g_2(name = "header") val header: ConstructorItemHeaderDto? = null,
    @g_2(name = "platform") val platform: String? = null,
    @g_2(name = "videoId") val videoId: String? = null,
)
