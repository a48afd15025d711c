/*
 * Holds one product search response: an id, the product list and pagination, all nullable. Moshi
 * serializes it through the adapter that @JsonClass requests.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType

@JsonClass(generateAdapter = true)
@DtoType(type = "searchProductResult")
class SearchProductResultDto(
    val id: String?,
    val products: List<SearchProductDTO>?,
    val pagination: SearchPlatformPagination?
)
