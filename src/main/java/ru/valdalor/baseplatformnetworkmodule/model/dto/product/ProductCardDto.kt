/*
 * Describes the JSON shape of a single product card response so that Moshi can turn it into Kotlin
 * objects. Parsing starts at ProductCardDto, which only unwraps the top-level "data" object into
 * ProductData. ProductData holds scalar fields, lists, the classes nested inside it, and category,
 * publisher and rating types from the properties package. Each class has
 * @JsonClass(generateAdapter = true), so Moshi generates one adapter per class, and each nested
 * object is read by its own adapter. Every parameter is a nullable val that defaults to null, so a
 * missing key leaves its property null instead of failing the parse.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductCategoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductPublisherDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductRatingDTO

/**
 * Only the "data" key is read at this level, and Moshi skips other top-level keys. A missing or
 * null "data" gives a null productData, so callers must check it before reading any product field.
 */
@JsonClass(generateAdapter = true)
class ProductCardDto(
    @Json(name = "data") val productData: ProductData? = null
) {
    /**
     * Two properties are not named after their keys: "status" is exposed as state, and "video" as
     * videosFromCDN. videosFromCDN is a list of VideoDto objects and is separate from "videos", a
     * list of plain strings, so both keys can appear in one payload. Prices, discount, weight and
     * counts are Int, and Moshi rejects a fractional number for them. Most lists declare nullable
     * elements, so a null inside the array is kept as a null entry. characteristics and
     * videosFromCDN declare non-null elements.
     */
    @JsonClass(generateAdapter = true)
    class ProductData(
        @Json(name = "ageRestrictions") val ageRestrictions: String? = null,
        @Json(name = "appreciated") val appreciated: Boolean? = null,
        @Json(name = "attendedForeignAgents") val attendedForeignAgents: List<AttendedForeignAgent?>? = null,
        @Json(name = "attendedForeignAgentsText") val attendedForeignAgentsText: String? = null,
        @Json(name = "authors") val authors: List<Author?>? = null,
        @Json(name = "availability") val availability: Int? = null,
        @Json(name = "bestseller") val bestseller: Boolean? = null,
        @Json(name = "binding") val binding: String? = null,
        @Json(name = "bonusPoints") val bonusPoints: String? = null,
        @Json(name = "bonusPrice") val bonusPrice: Int? = null,
        @Json(name = "galtanoInfo") val galtanoInfo: GaltanoInfo? = null,
        @Json(name = "breadcrumbs") val breadcrumbs: List<Breadcrumb?>? = null,
        @Json(name = "category") val category: ProductCategoryDto? = null,
        @Json(name = "categoryChain") val categoryChain: List<String?>? = null,
        @Json(name = "circulation") val circulation: String? = null,
        @Json(name = "coauthors") val coauthors: List<Coauthor?>? = null,
        @Json(name = "code") val code: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "discount") val discount: Int? = null,
        @Json(name = "excerpt") val excerpt: String? = null,
        @Json(name = "exclusive") val exclusive: Boolean? = null,
        @Json(name = "format") val format: String? = null,
        @Json(name = "id") val id: Int? = null,
        @Json(name = "images") val images: List<String?>? = null,
        @Json(name = "inSubscription") val inSubscription: Boolean? = null,
        @Json(name = "isBonusPointsDefault") val isBonusPointsDefault: Boolean? = null,
        @Json(name = "isBook") val isBook: Boolean? = null,
        @Json(name = "isBookmarks") val isBookmarks: Boolean? = null,
        @Json(name = "isbn") val isbn: List<String?>? = null,
        @Json(name = "nboPrice") val nboPrice: Int? = null,
        @Json(name = "new") val new: Boolean? = null,
        @Json(name = "offline") val offline: Boolean? = null,
        @Json(name = "oldPrice") val oldPrice: Int? = null,
        @Json(name = "pages") val pages: String? = null,
        @Json(name = "painter") val painter: String? = null,
        @Json(name = "picture") val picture: String? = null,
        @Json(name = "price") val price: Int? = null,
        @Json(name = "properties") val properties: List<Property?>? = null,
        @Json(name = "publisher") val publisher: ProductPublisherDto? = null,
        @Json(name = "publisherBrand") val publisherBrand: PublisherBrand? = null,
        @Json(name = "purchaseCount") val purchaseCount: Int? = null,
        @Json(name = "rating") val rating: ProductRatingDTO? = null,
        @Json(name = "reasonsToBuy") val reasonsToBuy: String? = null,
        @Json(name = "reasonsToBuyList") val reasonsToBuyList: List<String?>? = null,
        @Json(name = "recometed") val recometed: String? = null,
        @Json(name = "sale") val sale: Boolean? = null,
        @Json(name = "saleSoon") val saleSoon: Boolean? = null,
        @Json(name = "series") val series: List<Sery?>? = null,
        @Json(name = "size") val size: String? = null,
        @Json(name = "startSale") val startSale: String? = null,
        @Json(name = "startSaleDesc") val startSaleDesc: String? = null,
        @Json(name = "status") val state: String? = null,
        @Json(name = "tags") val tags: List<Tag?>? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "translator") val translator: String? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "userGrade") val userGrade: Int? = null,
        @Json(name = "videos") val videos: List<String?>? = null,
        @Json(name = "votesDetailed") val votesDetailed: VotesDetailed? = null,
        @Json(name = "warehouses") val warehouses: String? = null,
        @Json(name = "weight") val weight: Int? = null,
        @Json(name = "yearPublishing") val yearPublishing: String? = null,
        @Json(name = "characteristics") val characteristics: List<CharacteristicDto>? = null,
        @Json(name = "video") val videosFromCDN: List<VideoDto>? = null,
        @Json(name = "narcoticContent") val narcoticContent: Boolean? = null
    ) {
        // Element of the "attendedForeignAgents" array. The name parts and the two customization
        // flags are stored as sent, and no name is assembled here.
        @JsonClass(generateAdapter = true)
        class AttendedForeignAgent(
            @Json(name = "firstName") val firstName: String? = null,
            @Json(name = "fullName") val fullName: String? = null,
            @Json(name = "isFullNameCustomized") val isFullNameCustomized: Boolean? = null,
            @Json(name = "isShortNameCustomized") val isShortNameCustomized: Boolean? = null,
            @Json(name = "lastName") val lastName: String? = null,
            @Json(name = "middleName") val middleName: String? = null,
            @Json(name = "role") val role: String? = null,
            @Json(name = "shortName") val shortName: String? = null
        )

        // Element of the "authors" array. It has the same keys as Coauthor but is a separate type
        // with its own adapter, so the two can drift apart if only one is edited.
        @JsonClass(generateAdapter = true)
        class Author(
            @Json(name = "firstName") val firstName: String? = null,
            @Json(name = "id") val id: Int? = null,
            @Json(name = "lastName") val lastName: String? = null,
            @Json(name = "middleName") val middleName: String? = null,
            @Json(name = "url") val url: String? = null
        )

        // Object under the "galtanoInfo" key, with one integer and one string, both optional.
        @JsonClass(generateAdapter = true)
        class GaltanoInfo(
            @Json(name = "bitrixID") val bitrixID: Int? = null,
            @Json(name = "code") val code: String? = null
        )

        // Element of the "breadcrumbs" array. Entries keep the order of the JSON array, because
        // the list is filled in reading order.
        @JsonClass(generateAdapter = true)
        class Breadcrumb(
            @Json(name = "categoryId") val categoryId: Int? = null,
            @Json(name = "slug") val slug: String? = null,
            @Json(name = "title") val title: String? = null
        )

        // Element of the "coauthors" array, with the same keys as Author.
        @JsonClass(generateAdapter = true)
        class Coauthor(
            @Json(name = "firstName") val firstName: String? = null,
            @Json(name = "id") val id: Int? = null,
            @Json(name = "lastName") val lastName: String? = null,
            @Json(name = "middleName") val middleName: String? = null,
            @Json(name = "url") val url: String? = null
        )

        // Element of the "properties" array. CharacteristicDto declares exactly the same keys and
        // nesting, so one JSON object can be read into either type.
        @JsonClass(generateAdapter = true)
        class Property(
            @Json(name = "itemprop") val itemprop: String? = null,
            @Json(name = "items") val items: List<Item?>? = null,
            @Json(name = "showAsLink") val showAsLink: Boolean? = null,
            @Json(name = "title") val title: String? = null
        ) {
            // One entry of a Property's items: a value string paired with its slug.
            @JsonClass(generateAdapter = true)
            class Item(
                @Json(name = "slug") val slug: String? = null,
                @Json(name = "value") val value: String? = null
            )
        }

        // Object under "publisherBrand", kept apart from publisher, which uses
        // ProductPublisherDto.
        @JsonClass(generateAdapter = true)
        class PublisherBrand(
            @Json(name = "slug") val slug: String? = null,
            @Json(name = "title") val title: String? = null
        )

        // Status fields are kept as raw Int codes, with no mapping to named states here. The
        // minimum and maximum retail prices are Int, like the other prices.
        @JsonClass(generateAdapter = true)
        class Reserve(
            @Json(name = "buttonStatus") val buttonStatus: Int? = null,
            @Json(name = "checkAvailableInShop") val checkAvailableInShop: Int? = null,
            @Json(name = "cityStatus") val cityStatus: Int? = null,
            @Json(name = "description") val description: String? = null,
            @Json(name = "favoriteShop") val favoriteShop: Boolean? = null,
            @Json(name = "maxRetailPrice") val maxRetailPrice: Int? = null,
            @Json(name = "minRetailPrice") val minRetailPrice: Int? = null,
            @Json(name = "storage") val storage: Int? = null,
            @Json(name = "suspendRule") val suspendRule: String? = null,
            @Json(name = "totalShops") val totalShops: Int? = null
        )

        // Element of the "series" array. It is a slug and title pair with the same keys as
        // PublisherBrand.
        @JsonClass(generateAdapter = true)
        class Sery(
            @Json(name = "slug") val slug: String? = null,
            @Json(name = "title") val title: String? = null
        )

        // Element of the "tags" array. All three fields are optional.
        @JsonClass(generateAdapter = true)
        class Tag(
            @Json(name = "id") val id: Int? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "url") val url: String? = null
        )

        // The JSON keys "1" to "5" are not valid Kotlin identifiers, so @Json maps them to x1 to
        // x5. For example, {"common": 12, "3": 4} gives common = 12 and x3 = 4, and leaves x1, x2,
        // x4 and x5 null. Nothing checks that the numbered counts add up to common.
        @JsonClass(generateAdapter = true)
        class VotesDetailed(
            @Json(name = "common") val common: Int? = null,
            @Json(name = "1") val x1: Int? = null,
            @Json(name = "2") val x2: Int? = null,
            @Json(name = "3") val x3: Int? = null,
            @Json(name = "4") val x4: Int? = null,
            @Json(name = "5") val x5: Int? = null
        )

        // Element of the "characteristics" array, whose list type allows no null elements, unlike
        // properties.
        @JsonClass(generateAdapter = true)
        class CharacteristicDto(
            @Json(name = "itemprop") val itemprop: String? = null,
            @Json(name = "items") val items: List<ItemDto?>? = null,
            @Json(name = "showAsLink") val showAsLink: Boolean? = null,
            @Json(name = "title") val title: String? = null
        ) {
            // One entry of a CharacteristicDto's items, with the same keys as Property.Item.
            @JsonClass(generateAdapter = true)
            class ItemDto(
                @Json(name = "slug") val slug: String? = null,
                @Json(name = "value") val value: String? = null
            )
        }

        // Element of the "video" array. The payload keys ending in Mid and Max are exposed as
        // names ending in MidQuality and MaxQuality. Each cover and link is a separate optional
        // string, so a mid link can exist without a max one.
        @JsonClass(generateAdapter = true)
        class VideoDto(
            @Json(name = "coverLinkMid") val coverMidQuality: String? = null,
            @Json(name = "coverLinkMax") val coverMaxQuality: String? = null,
            @Json(name = "linkMid") val linkMidQuality: String? = null,
            @Json(name = "linkMax") val linkMaxQuality: String? = null,
        )
    }
}
