/*
 * Models a search response: the original query, the transformed query when isTransformed says it
 * changed, a result type, paging data and the found products. Pagination and its nested Links each
 * have their own generated adapter. When a key is absent, those adapters fill it with the null
 * defaults declared here.
 */
package ru.galtano.mobile.model.remoteDataModels.search

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

/**
 * The products property has no name annotation, so it maps by its own property name; every field
 * here defaults to null.
 */
@ResourceType(type = "search")
@GenerateAdapterAnnotation(generateAdapter = true)
class SearchResultDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "isTransformed") val isTransformed: Boolean? = null,
    @JsonNameAnnotation(name = "original") val original: String? = null,
    @JsonNameAnnotation(name = "pagination") val pagination: Pagination? = null,
    @JsonNameAnnotation(name = "transformed") val transformed: String? = null,
    @JsonNameAnnotation(name = "type") val type: String? = null,
    val products: List<ProductDto>? = null
) {
    /**
     * The paging keys use snake_case names such as current_page and total_pages, which map to
     * camelCase properties.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Pagination(
        @JsonNameAnnotation(name = "count") val count: Int? = null,
        @JsonNameAnnotation(name = "current_page") val currentPage: Int? = null,
        @JsonNameAnnotation(name = "links") val links: Links? = null,
        @JsonNameAnnotation(name = "per_page") val perPage: Int? = null,
        @JsonNameAnnotation(name = "total") val total: Int? = null,
        @JsonNameAnnotation(name = "total_pages") val totalPages: Int? = null
    ) {
        @GenerateAdapterAnnotation(generateAdapter = true)
        class Links(
            @JsonNameAnnotation(name = "first") val first: String? = null,
            @JsonNameAnnotation(name = "last") val last: String? = null,
            @JsonNameAnnotation(name = "next") val next: String? = null,
            @JsonNameAnnotation(name = "prev") val prev: String? = null,
            @JsonNameAnnotation(name = "self") val self: String? = null
        )
    }
}
