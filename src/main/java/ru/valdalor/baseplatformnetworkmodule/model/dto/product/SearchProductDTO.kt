/*
 * Describes one product from search responses as a data class that Moshi fills through generated
 * adapters, with nested author and delivery shapes. Each key named in a @Json annotation is read
 * into a property, often under another name, while id, type and bkInfo use their property names as
 * keys. Every property is nullable, so a missing or null value becomes null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductCategoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductPublisherDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductRatingDTO

/**
 * DtoType links this class to the resource type "product". Prices are whole numbers: oldPrice is
 * read into normalPrice and price into discountPrice. The discount, pages and categoryChain values
 * are kept as strings.
 */
@JsonClass(generateAdapter = true)
@DtoType(type = "product")
data class SearchProductDTO(
    val id: String?,
    val type: String?,
    @Json(name = "status") val state: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "oldPrice") val normalPrice: Int?,
    @Json(name = "price") val discountPrice: Int?,
    @Json(name = "discount") val discountPercent: String?,
    @Json(name = "quantity") val quantity: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "authors") val authors: List<ProductAuthorDTO>?,
    @Json(name = "pages") val pages: String?,
    @Json(name = "category") val category: ProductCategoryDto?,
    @Json(name = "rating") val rating: ProductRatingDTO?,
    @Json(name = "picture") val imageUrl: String?,
    @Json(name = "originalPicture") val originalImageUrl: String?,
    @Json(name = "categoryChain") val categoryPath: List<String>?,
    @Json(name = "url") val url: String?,
    @Json(name = "binding") val binding: String?,
    @Json(name = "publisher") val publisher: ProductPublisherDto?,
    @Json(name = "startSale") val startSaleDate: String?,
    @Json(name = "preorderDate") val preorderDate: String?,
    @Json(name = "startSaleDesc") val startSaleDesc: String?,
    @Json(name = "sale") val onSale: Boolean?,
    @Json(name = "isPurchased") val isPurchased: Boolean?,
    @Json(name = "bestseller") val isBestseller: Boolean?,
    @Json(name = "inSubscription") val inSubscription: Boolean?,
    @Json(name = "exclusive") val isExclusive: Boolean?,
    @Json(name = "inBookmarks") val inBookmarks: Boolean?,
    @Json(name = "isBook") val isBook: Boolean?,
    @Json(name = "new") val isNovelty: Boolean?,
    @Json(name = "recommended") val isRecommended: Boolean?,
    @Json(name = "yearPublishing") val yearPublishing: Int?,
    val bkInfo: BkProductInfo?
) {

    // Each entry of the authors list is built from an object with the keys id, firstName,
    // lastName, middleName, url and isForeignAgent. The author id is an Int, while the product id
    // is a String.
    @JsonClass(generateAdapter = true)
    data class ProductAuthorDTO(
        @Json(name = "id") val id: Int?,
        @Json(name = "firstName") val firstName: String?,
        @Json(name = "lastName") val lastName: String?,
        @Json(name = "middleName") val middleName: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "isForeignAgent") val isForeignAgent: Boolean?
    )

    // Reads snake_case keys such as delivery_name into camelCase properties; deliveryPrice is a
    // whole number.
    @JsonClass(generateAdapter = true)
    data class ProductRecommendDeliveryDTO(
        @Json(name = "delivery_name") val deliveryName: String?,
        @Json(name = "delivery_info") val deliveryInfo: String?,
        @Json(name = "delivery_price") val deliveryPrice: Int?,
        @Json(name = "delivery_date") val deliveryDate: String?
    )
}
