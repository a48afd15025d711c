/*
 * Holds a constructor page block whose products come from filters instead of an id list. It
 * carries applied filter objects and visible filter names, along with a header, a sort string and
 * integer ordered product ids.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters.ShowcaseAppliedFilters

@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockShowcaseFromFilter")
data class PageBlockShowcaseFromFilterDto(
    val id: String?,
    @Json(name = "appliedFilters") val appliedFilters: List<ShowcaseAppliedFilters>? = null,
    @Json(name = "header") val header: ConstructorItemHeaderDto? = null,
    @Json(name = "orderedProductId") val orderedProductId: List<Int>? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "visibleFilters") val visibleFilters: List<String>? = null,
)
