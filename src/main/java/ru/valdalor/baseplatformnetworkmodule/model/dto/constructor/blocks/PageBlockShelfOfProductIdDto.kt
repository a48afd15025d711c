/*
 * Holds a constructor page block that lists products chosen by id. A Moshi-generated adapter reads
 * it from JSON, and each field except id becomes null when its key is missing.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorItemHeaderDto

/**
 * Product ids are strings here, while both showcase blocks use integer ids.
 */
@JsonClass(generateAdapter = true)
@DtoType(type = "pageBlockShelfOfProductId")
data class PageBlockShelfOfProductIdDto(
    val id: String?,
    @Json(name = "header") val header: ConstructorItemHeaderDto? = null,
    @Json(name = "orderedProductId") val orderedProductId: List<String>? = null,
    @Json(name = "productId") val productId: List<String>? = null,
    @Json(name = "sort") val sort: String? = null,
)
