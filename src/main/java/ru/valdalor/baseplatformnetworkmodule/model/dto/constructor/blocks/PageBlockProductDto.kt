/*
 * Describes the product-display page block as Moshi-serialisable data registered under the type
 * name pageBlockProduct: a block id, an optional list of product items, a random limit quantity
 * and a view mode. Each item carries a product id, a quote and optional overrides of product text
 * and image, and each nested type gets its own generated adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Блок отображения продуктов.
 * productId   — ID продукта
 * quote       — цитата
 */
@DtoType(type = "pageBlockProduct")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PageBlockProductDto(
    val id: String?,
    @JsonNameAnnotation(name = "items") val items: List<Item>? = null,
    @JsonNameAnnotation(name = "randomLimitQuantity") val randomLimitQuantity: Int? = null,
    @JsonNameAnnotation(name = "viewMode") val viewMode: String? = null,
) {
    /**
     * Every parameter defaults to null, so an absent JSON key and an explicit null produce the
     * same item.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Item(
        @JsonNameAnnotation(name = "overriddenProperties") val overriddenProperties: OverriddenProperties? = null,
        @JsonNameAnnotation(name = "productId") val productId: Int? = null,
        @JsonNameAnnotation(name = "quote") val quote: String? = null
    ) {
        @GenerateAdapterAnnotation(generateAdapter = true)
        class OverriddenProperties(
            @JsonNameAnnotation(name = "authors") val authors: String? = null,
            @JsonNameAnnotation(name = "description") val description: String? = null,
            @JsonNameAnnotation(name = "image") val image: String? = null,
            @JsonNameAnnotation(name = "name") val name: String? = null,
        )
    }
}
