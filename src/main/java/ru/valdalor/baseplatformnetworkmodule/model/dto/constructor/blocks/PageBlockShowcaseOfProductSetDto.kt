package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import Zb.g_2
import Zb.h

import jsonapi.model.l_2

import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters.ShowcaseAppliedFilters

/**
 * Every field except id defaults to null, so absent keys leave it null; id has no default value.
 * orderedProductId and productId hold integer ids.
 */
@l_2(type = "pageBlockShowcaseOfProductSet")
@h(generateAdapter = true)
data class PageBlockShowcaseOfProductSetDto(
    val id: String?,
    @g_2(name = "header") val header: ConstructorItemHeaderDto? = null,
    @g_2(name = "appliedFilters") val appliedFilters: List<ShowcaseAppliedFilters>? = null,
    @g_2(name = "productSet") val productSet: String? = null,
    @g_2(name = "orderedProductId") val orderedProductId: List<Int>? = null,
    @g_2(name = "productId") val productId: List<Int>? = null,
    @g_2(name = "sort") val sort: String? = null,
    @g_2(name = "visibleFilters") val visibleFilters: List<String>? = null,
)
