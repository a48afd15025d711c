/*
 * Holds a constructor page block that shows products chosen by integer id. It has the same header,
 * sort and visibleFilters fields as the filter-based showcase, but no applied filters.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto

/**
 * Here productId and orderedProductId are integer lists, unlike the string ids in the shelf block.
 */
@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockShowcaseOfProductId")
data class PageBlockShowcaseOfProductIdDto(
    val id: String?,
    @Json(name = "header") val header: ConstructorItemHeaderDto? = null,
    @Json(name = "orderedProductId") val orderedProductId: List<Int>? = null,
    @Json(name = "productId") val productId: List<Int>? = null,
    @Json(name = "sort") val sort: String? = null,
    @Json(name = "visibleFilters") val visibleFilters: List<String>? = null,
)
