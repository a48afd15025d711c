/*
 * Holds the fields of a product resource decoded from a JSON:API document, almost all nullable.
 * The code derives a purchase state from the availability flags and the discounted price, then
 * wraps the product together with that state and a bookmark state. It also maps the raw "type"
 * string to a GoodsType. The companion object supplies a fixed sample product and a shared
 * document holding an empty product list.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import ek.Json
import ek.JsonClass
import im.Document
import im.JsonApi
import im.Relationships
import java.math.BigDecimal
import ru.galtano.mobile.model.remoteDataModels.catalog.CatalogCategoryDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoProduct
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttraction
import ru.galtano.mobile.model.remoteDataModels.product.attraction.RatingStats
import vq.BookmarkState
import vq.ProductState
import vq.ProductStateful
import xz.DateTime

/**
 * The resource is bound to the JSON:API type "product", and a JSON adapter is generated for it.
 * The parameters id, jsonApiType, relationships, author, description, orsProduct, category,
 * pictures, ratingStats and customerAttraction have no defaults, so code that builds a Product
 * directly must pass all of them. The raw "type" field is stored in _goodsType and is read only
 * through goodsType.
 */
@JsonApi(type = "product")
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "id") val id: String?,
    val jsonApiType: String?,
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "weight") val weight: Int? = null,
    @Json(name = "isPreOrder") val isPreOrder: Boolean? = null,
    @Json(name = "isAvailable") val isAvailable: Boolean? = null,
    @Json(name = "isRetailOnlyAvailable") val isRetailOnlyAvailable: Boolean? = null,
    @Json(name = "isBestseller") val isBestseller: Boolean? = null,
    @Json(name = "isNovelty") val isNovelty: Boolean? = null,
    @Json(name = "isPromoDisabled") val isPromoDisabled: Boolean? = null,
    @Json(name = "isBestPrice") val isBestPrice: Boolean? = null,
    @Json(name = "isCertificate") val isCertificate: Boolean? = null,
    @Json(name = "isDemandPrint") val isDemandPrint: Boolean? = null,
    @Json(name = "isBuyOnlyPrePaid") val isBuyOnlyPrePaid: Boolean? = null,
    @Json(name = "isRrc") val isRrc: Boolean? = null,
    @Json(name = "amount") val amount: Amount? = null,
    @Json(name = "picture") val picture: PictureDto? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "discountPercent") val discountPercent: String? = null,
    @Json(name = "lastReleaseDate") val lastReleaseDate: DateTime? = null,
    @Json(name = "preOrderReleaseDate") val preOrderReleaseDate: DateTime? = null,
    @Json(name = "preOrderDate") val preOrderDate: DateTime? = null,
    @Json(name = "guid") val guid: String? = null,
    @Json(name = "nomcode") val nomcode: String? = null,
    @Json(name = "isbn") val isbn: String? = null,
    @Json(name = "ageLimit") val ageLimit: Int? = null,

    @Json(name = "type") val _goodsType: String? = null,

    @Json(name = "isAdult") val isAdult: Boolean? = null,
    val relationships: Relationships?,
    val author: List<Author>?,
    val series: List<Series>? = null,
    val description: Description?,
    @Json(name = "publishingHouse") val publishingHouse: PublishingHouse? = null,

    @Json(name = "orsProduct") val orsProduct: OrsProduct?,
    @Json(name = "category") val category: CatalogCategoryDto?,
    val pictures: List<PictureDtoProduct>?,

    val ratingStats: RatingStats?,
    val customerAttraction: CustomerProductAttraction?,
) {
    // The checks run in a fixed order, and the first match wins, so a pre-order is never reported
    // as BUY. BUY needs isAvailable to be exactly true and a discounted price above zero; a null
    // amount or null discounted counts as 0.0. For example, isAvailable true with discounted null
    // falls through, giving WHERE_TO_BUY if isRetailOnlyAvailable is true and UNAVAILABLE
    // otherwise.
    fun generateProductState(): ProductState =
        if (isPreOrder == true) ProductState.PREORDER
        else if (isAvailable == true && (amount?.discounted?.toDouble() ?: 0.0) > 0.0) ProductState.BUY
        else if (isRetailOnlyAvailable == true) ProductState.WHERE_TO_BUY
        else ProductState.UNAVAILABLE

    // A state passed by the caller overrides the computed one, and generateProductState runs only
    // when state is null. A null bookmarkState becomes NOT_IN_BOOKMARKS.
    fun toStateful(state: ProductState? = null, bookmarkState: BookmarkState? = null) =
        ProductStateful(this, resolvedProductState = state ?: generateProductState(), resolvedBookmarkState = bookmarkState ?: BookmarkState.NOT_IN_BOOKMARKS)

    // Unknown goods types are treated as books
    val goodsType: GoodsType
        get() = when (_goodsType) {
            "product" -> GoodsType.PRODUCT
            "book" -> GoodsType.BOOK
            else -> GoodsType.BOOK
        }

    // Holds the full and the discounted price as BigDecimal. Of the two, only discounted is read
    // by generateProductState.
    @JsonClass(generateAdapter = true)
    data class Amount(
        val total: BigDecimal?,
        val discounted: BigDecimal?,
    )

    // Holds a nullable CDN type and URL pair. The product's own picture fields are typed
    // PictureDto and PictureDtoProduct, not this class.
    @JsonClass(generateAdapter = true)
    data class Picture(
        @Json(name = "cdnType") val cdnType: String?,
        @Json(name = "url") val url: String?
    )

    // The members here are shared and need no product instance.
    companion object {
        /**
         * Builds a fixed sample product. Because isPreOrder is true, generateProductState returns
         * PREORDER even though isAvailable is true and discounted is 80. Because _goodsType is
         * null, goodsType resolves to BOOK.
         */
        fun previewObject() = Product(
            id = "0",
            jsonApiType = "previewDoNotUseOnProd",
            code = null,
            name = "Тестовое",
            weight = 1000,
            isPreOrder = true,
            isAvailable = true,
            isRetailOnlyAvailable = null,
            isBestseller = false,
            isNovelty = false,
            isPromoDisabled = false,
            isBestPrice = false,
            isCertificate = false,
            isDemandPrint = false,
            isBuyOnlyPrePaid = false,
            isRrc = false,
            amount = Amount(
                total = BigDecimal("100"),
                discounted = BigDecimal("80"),
            ),
            picture = null,
            quantity = 10,
            discountPercent = null,
            lastReleaseDate = null,
            preOrderReleaseDate = null,
            preOrderDate = null,
            guid = null,
            nomcode = null,
            isbn = null,
            ageLimit = null,
            _goodsType = null,
            isAdult = true,
            relationships = Relationships(mapOf()),
            author = listOf(
                Author(
                    id = "1",
                    fullName = "Пушкин",
                    name = "Пушкин Александр Сергеевич",
                    typeCode = "",
                    imgSrcSet = "",
                    uri = "",
                    self = 100,
                    color = "А",
                    isAvailable = true,
                ),
                Author(
                    id = "2",
                    fullName = "Колотушкин",
                    name = "Колотушкин Александр Сергеевич",
                    typeCode = "",
                    imgSrcSet = "",
                    uri = "",
                    self = 1,
                    color = "А",
                    isAvailable = false,
                )
            ),
            series = null,
            description = Description(
                id = "1",
                summary = "Однажды в студенную зимнюю пору"
            ),
            publishingHouse = PublishingHouse(name = null, uri = null, typeCode = null, imgSrcset = null),
            orsProduct = null,
            category = null,
            pictures = listOf(),
            ratingStats = null,
            customerAttraction = CustomerProductAttraction(isStar = null, isOnline = null, freeDeliveryFrom = 5)
        )

        /**
         * Holds one shared document that wraps an empty list, so every caller that reads this
         * field gets the same instance.
         */
        @Suppress("unused")
        val EMPTY_PRODUCT_LIST_DOCUMENT: Document<List<Product>> = Document(emptyList())
    }

    // Gives the two kinds the goodsType getter can return; a null or unrecognised raw type still
    // yields BOOK.
    enum class GoodsType {
        /**
         * Returned for the raw value "book" and for any other value except "product", including
         * null.
         */
        BOOK,
        /**
         * Returned only for the exact raw value "product".
         */
        PRODUCT,
    }
}
