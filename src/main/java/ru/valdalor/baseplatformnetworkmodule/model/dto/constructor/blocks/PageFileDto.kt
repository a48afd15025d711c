package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h

import jsonapi.model.l_2

import java.util.Date

/**
 * id has no default; createdAt and path default to null.
 */
@l_2(type = "pageFile")
@h(generateAdapter = true)
data class PageFileDto(
    @g_2(name = "id") val id: String?,
    @g_2(name = "createdAt") val createdAt: Date? = null,
    @g_2(name = "path") val path: String? = null,
)
