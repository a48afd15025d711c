/*
 * Describes a "product" resource from a JSON:API response and decodes it with Moshi's generated
 * adapters, reading plain attributes by their JSON key names. Fields marked @ToOne or @ToMany
 * carry the relationship key they are bound to, and related objects such as authors, description,
 * category and stats are held in them. A companion factory builds a fixed sample instance.
 * generateProductState reduces the flags and the discounted price to one LocalProductState value.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import app.core2.MoscowDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import utils.orZero
import jsonapi.model.Relationships as JsonApiRelationships
import jsonapi.model.DtoType as JsonApiResourceAnnotation
import java.math.BigDecimal
import taldarel.Id
import taldarel.RelationshipsObject
import taldarel.ToMany
import taldarel.ToOne
import taldarel.Type
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.remoteDataModels.catalog.CatalogCategoryDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoProduct
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttraction
import ru.galtano.mobile.model.remoteDataModels.product.attraction.RatingStats

@JsonApiResourceAnnotation(type = "product")
@JsonClass(generateAdapter = true)
data class ProductDto(
    @Id @Json(name = "id") val id: String?,
    @Type val jsonApiType: String?,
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
    @Json(name = "lastReleaseDate") val lastReleaseDate: MoscowDate? = null,
    @Json(name = "preOrderReleaseDate") val preOrderReleaseDate: MoscowDate? = null,
    @Json(name = "preOrderDate") val preOrderDate: MoscowDate? = null,
    @Json(name = "guid") val guid: String? = null,
    @Json(name = "nomcode") val nomcode: String? = null,
    @Json(name = "isbn") val isbn: String? = null,
    @Json(name = "ageLimit") val ageLimit: Int? = null,
    @Json(name = "type") val _goodsType: String? = null,
    @Json(name = "isAdult") val isAdult: Boolean? = null,
    @Json(name = "isOnSale") val onSale: Boolean? = null,
    @RelationshipsObject val relationships: JsonApiRelationships?,

    @ToMany("author") val author: List<Author>?,
    @ToMany("series") val series: List<Series>? = null,
    @ToOne("description") val description: Description?,
    @ToOne("publishingHouse") @Json(name = "publishingHouse") val publishingHouse: PublishingHouse? = null,
    @ToOne("orsProduct") @Json(name = "orsProduct") val orsProduct: OrsProduct?,
    @ToOne("productAddition") @Json(name = "productAddition") val productAddition: ProductAddition?,

    @ToOne("category") @Json(name = "category") val category: CatalogCategoryDto?,

    @ToMany("productImage") val pictures: List<PictureDtoProduct>?,

    @ToOne("ratingStats") val ratingStats: RatingStats?,
    @ToOne("customerProductAttraction") val customerAttraction: CustomerProductAttraction?,

    @ToOne("attendedForeignAgents") val attendedForeignAgents: AttendedForeignAgents?,
    @ToOne("productStats") val productStats: ProductStatsDto?
) {
    // Holds two nullable BigDecimal prices. generateProductState reads only discounted, so total
    // has no effect on the derived state.
    @JsonClass(generateAdapter = true)
    data class Amount(
        val total: BigDecimal?,
        val discounted: BigDecimal?,
    )

    // A nested JSON object holding a CDN type string and a URL, with a generated Moshi adapter.
    // The product's own picture field is typed as PictureDto, not as this class.
    @JsonClass(generateAdapter = true)
    data class Picture(
        @Json(name = "cdnType") val cdnType: String?,
        @Json(name = "url") val url: String?,
    ) {

    }

    companion object {
        /**
         * Each call builds a new instance filled with constant sample data: two authors, a
         * description, an empty relationships map, a total of 100 and a discounted price of 80.
         * Because isPreOrder is true, generateProductState returns PREORDER for this object even
         * though it is available and priced.
         */
        fun previewObject(): ProductDto {
            return ProductDto(
                id = "0",
                jsonApiType = "previewDoNotUseOnProd",
                name = "Тестовое",
                weight = 1000,
                isPreOrder = true,
                isAvailable = true,
                quantity = 10,
                isBestseller = false,
                isNovelty = false,
                amount = Amount(
                    total = BigDecimal("100"),
                    discounted = BigDecimal("80")
                ),
                relationships = JsonApiRelationships(mapOf()),
                category = null,
                isCertificate = false,
                isBestPrice = false,
                isPromoDisabled = false,
                isDemandPrint = false,
                isBuyOnlyPrePaid = false,
                isRrc = false,
                isAdult = true,
                onSale = true,
                author = listOf(
                    Author(
                        id = "1",
                        code = "Пушкин",
                        name = "Пушкин Александр Сергеевич",
                        fullName = "Пушкин Александр Сергеевич",
                        xmlId = null,
                        imageUrl = null,
                        booksCount = 100,
                        letter = "А",
                        isForeignAgent = false
                    ), Author(
                        id = "2",
                        code = "Колотушкин",
                        name = "Колотушкин Александр Сергеевич",
                        fullName = "Колотушкин Александр Сергеевич",
                        xmlId = null,
                        imageUrl = null,
                        booksCount = 1,
                        letter = "А",
                        isForeignAgent = false
                    )
                ),
                description = Description("1", "Однажды в студенную зимнюю пору"),
                publishingHouse = PublishingHouse(
                    null,
                    code = null,
                    name = null,
                    xmlId = null,
                ),
                orsProduct = null,
                productAddition = null,

                pictures = listOf(),
                ratingStats = null,
                customerAttraction = CustomerProductAttraction(null, null, rate = 5),
                attendedForeignAgents = null,
                productStats = ProductStatsDto(
                    null,
                    purchased = 1,
                    reviewTotal = 5
                )
            )
        }
    }

    // The checks run in priority order: pre-order, then buyable, then retail-only, then
    // unavailable. Every Boolean is compared against true, so a null flag counts as false.
    // Example: isPreOrder = null, isAvailable = true, discounted = 0 and isRetailOnlyAvailable =
    // null gives UNAVAILABLE.
    fun generateProductState(): LocalProductState {
        // The pre-order test comes first, so a pre-order product gets PREORDER even when it is
        // unavailable or has no price.
        return if (isPreOrder != true) {
            // Both conditions must hold to give BUY. If amount or discounted is null, the chain
            // reaches orZero as null before the comparison. Example: isAvailable = true and
            // discounted = 80 gives 80.0 > 0.0, which is BUY. A discounted price of 0 fails the
            // test even when the product is available.
            if (isAvailable == true && amount?.discounted?.toDouble().orZero() > 0.0) {
                LocalProductState.BUY
            } else {
                // Retail-only availability is checked only after online purchase has been ruled
                // out, so a product that is both available with a positive price and retail-only
                // gets BUY.
                if (isRetailOnlyAvailable == true) {
                    LocalProductState.WHERE_TO_BUY
                } else LocalProductState.UNAVAILABLE
            }
        } else {
            // Reached only when isPreOrder is exactly true.
            LocalProductState.PREORDER
        }
    }
}
