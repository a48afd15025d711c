/*
 * Converts between JSON objects and ProductCardDto.ProductData with Moshi, in both directions. The
 * constructor resolves one delegate adapter per distinct property type from the given Moshi
 * instance, and fromJson and toJson send each property through the matching delegate. fromJson
 * matches keys against a fixed name table by index and records which keys it saw in three bit
 * masks. If every key arrived, it calls the primary constructor; otherwise it calls a reflected
 * defaults constructor, cached in constructorRef, and passes the masks so that missing properties
 * take their declared defaults. toJson writes the properties back in the same key order as the
 * table.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types as IconButtonContent

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.io.IOException
import java.lang.reflect.Constructor

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductCategoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductPublisherDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.properties.ProductRatingDTO

/**
 * The Moshi instance is used only while the delegate fields below are initialised and is not kept.
 * After construction, the only mutable state is the cached constructor reference.
 */
class ProductCardDto_ProductDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCardDto.ProductData>() {

    /**
     * Key table for selectName. Each name's position is the index that fromJson's when branches
     * test, so inserting, removing or reordering a name shifts every later index. Any such change
     * must be matched in the branches, in the mask bits and in the constructor argument order. The
     * 65 names give indices 0 to 64; the JSON key "video" is index 63.
     */
    private val options =
        JsonReader.Options.of(
            "ageRestrictions",
            "appreciated",
            "attendedForeignAgents",
            "attendedForeignAgentsText",
            "authors",
            "availability",
            "bestseller",
            "binding",
            "bonusPoints",
            "bonusPrice",
            "galtanoInfo",
            "breadcrumbs",
            "category",
            "categoryChain",
            "circulation",
            "coauthors",
            "code",
            "description",
            "discount",
            "excerpt",
            "exclusive",
            "format",
            "id",
            "images",
            "inSubscription",
            "isBonusPointsDefault",
            "isBook",
            "isBookmarks",
            "isbn",
            "nboPrice",
            "new",
            "offline",
            "oldPrice",
            "pages",
            "painter",
            "picture",
            "price",
            "properties",
            "publisher",
            "publisherBrand",
            "purchaseCount",
            "rating",
            "reasonsToBuy",
            "reasonsToBuyList",
            "recometed",
            "sale",
            "saleSoon",
            "series",
            "size",
            "startSale",
            "startSaleDesc",
            "status",
            "tags",
            "title",
            "translator",
            "url",
            "userGrade",
            "videos",
            "votesDetailed",
            "warehouses",
            "weight",
            "yearPublishing",
            "characteristics",
            "video",
            "narcoticContent"
        )
    /**
     * One String delegate serves every String-typed key, not only ageRestrictions: binding, code,
     * description, title, url and the rest all reuse it. A JSON null decodes to null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            AnnotationSetHolder.EMPTY,
            "ageRestrictions"
        )
    /**
     * Boolean::class.javaObjectType requests the boxed Boolean type so that a JSON null can decode
     * to null, which a primitive boolean cannot hold. This one delegate is reused for every
     * Boolean key, from appreciated through narcoticContent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            AnnotationSetHolder.EMPTY,
            "appreciated"
        )
    /**
     * newParameterizedType, reached through the IconButtonContent import alias of Moshi's Types,
     * builds the type List<AttendedForeignAgent>. Moshi then resolves a list adapter that decodes
     * each element through the element type's own adapter.
     */
    private val nullableListOfNullableAttendedForeignAgentAdapter: JsonAdapter<List<ProductCardDto.ProductData.AttendedForeignAgent?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.AttendedForeignAgent::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "attendedForeignAgents"
        )
    private val nullableListOfNullableAuthorAdapter: JsonAdapter<List<ProductCardDto.ProductData.Author?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.Author::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "authors"
        )
    /**
     * The boxed Int delegate is shared by ten keys: availability, bonusPrice, discount, id,
     * nboPrice, oldPrice, price, purchaseCount, userGrade and weight. A JSON null yields null
     * rather than 0.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            AnnotationSetHolder.EMPTY,
            "availability"
        )
    /**
     * Like the other object-typed delegates, this comes from the same Moshi instance. How a
     * GaltanoInfo object is itself read and written therefore depends on the adapter that instance
     * supplies for that type.
     */
    private val nullableGaltanoInfoAdapter: JsonAdapter<ProductCardDto.ProductData.GaltanoInfo?> =
        moshi.adapter(
            ProductCardDto.ProductData.GaltanoInfo::class.java,
            AnnotationSetHolder.EMPTY,
            "galtanoInfo"
        )
    private val nullableListOfNullableBreadcrumbAdapter: JsonAdapter<List<ProductCardDto.ProductData.Breadcrumb?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.Breadcrumb::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "breadcrumbs"
        )
    private val nullableProductCategoryDtoAdapter: JsonAdapter<ProductCategoryDto?> =
        moshi.adapter(
            ProductCategoryDto::class.java,
            AnnotationSetHolder.EMPTY,
            "category"
        )
    /**
     * One List<String> delegate is shared by categoryChain, images, isbn, reasonsToBuyList and
     * videos.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(List::class.java, String::class.java),
            AnnotationSetHolder.EMPTY,
            "categoryChain"
        )
    private val nullableListOfNullableCoauthorAdapter: JsonAdapter<List<ProductCardDto.ProductData.Coauthor?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.Coauthor::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "coauthors"
        )
    /**
     * The List<Property> delegate is used only for the "properties" key, index 37.
     */
    private val nullableListOfNullablePropertyAdapter: JsonAdapter<List<ProductCardDto.ProductData.Property?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.Property::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "properties"
        )
    private val nullableProductPublisherDtoAdapter: JsonAdapter<ProductPublisherDto?> =
        moshi.adapter(
            ProductPublisherDto::class.java,
            AnnotationSetHolder.EMPTY,
            "publisher"
        )
    private val nullablePublisherBrandAdapter: JsonAdapter<ProductCardDto.ProductData.PublisherBrand?> =
        moshi.adapter(
            ProductCardDto.ProductData.PublisherBrand::class.java,
            AnnotationSetHolder.EMPTY,
            "publisherBrand"
        )
    /**
     * The rating delegate resolves ProductRatingDTO, a type imported from the properties package,
     * as are the category and publisher types.
     */
    private val nullableProductRatingDTOAdapter: JsonAdapter<ProductRatingDTO?> =
        moshi.adapter(
            ProductRatingDTO::class.java,
            AnnotationSetHolder.EMPTY,
            "rating"
        )
    private val nullableListOfNullableSeryAdapter: JsonAdapter<List<ProductCardDto.ProductData.Sery?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.Sery::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "series"
        )
    private val nullableListOfNullableTagAdapter: JsonAdapter<List<ProductCardDto.ProductData.Tag?>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(List::class.java, ProductCardDto.ProductData.Tag::class.java),
            AnnotationSetHolder.EMPTY,
            "tags"
        )
    private val nullableVotesDetailedAdapter: JsonAdapter<ProductCardDto.ProductData.VotesDetailed?> =
        moshi.adapter(
            ProductCardDto.ProductData.VotesDetailed::class.java,
            AnnotationSetHolder.EMPTY,
            "votesDetailed"
        )
    /**
     * Unlike the other list delegates, this one is declared with non-null CharacteristicDto
     * elements. It serves only the "characteristics" key, index 62.
     */
    private val nullableListOfCharacteristicDtoAdapter: JsonAdapter<List<ProductCardDto.ProductData.CharacteristicDto>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.CharacteristicDto::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "characteristics"
        )
    /**
     * This delegate decodes the list read under the JSON key "video", index 63, into the videoDto
     * local, and toJson writes through it under the same key.
     */
    private val nullableListOfVideoDtoAdapter: JsonAdapter<List<ProductCardDto.ProductData.VideoDto>?> =
        moshi.adapter(
            IconButtonContent.newParameterizedType(
                List::class.java,
                ProductCardDto.ProductData.VideoDto::class.java
            ),
            AnnotationSetHolder.EMPTY,
            "videosFromCDN"
        )

    @Volatile
    private var constructorRef: Constructor<ProductCardDto.ProductData>? = null

    /**
     * Returns a fixed label for when the adapter is printed or logged; it carries no per-instance
     * data.
     */
    override fun toString() = "GeneratedJsonAdapter(ProductCardDto.ProductData)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductCardDto.ProductData {
        // Consumes the opening brace. The loop below then reads name/value pairs until the
        // matching close brace.
        reader.beginObject()
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        // mask0 covers key indices 0 to 31, mask1 covers 32 to 63, and mask2 covers only index 64.
        // All three start at -1, with every bit set, so every property counts as absent until its
        // key is read.
        var mask1 = -1
        var mask2 = -1
        // Every local starts at null. For a key that never appears, the null stays here, its mask
        // bit stays set, and the defaults constructor replaces the null with the property's
        // declared default.
        var ageRestrictions: String? = null
        var appreciated: Boolean? = null
        var attendedForeignAgents: List<ProductCardDto.ProductData.AttendedForeignAgent?>? = null
        var attendedForeignAgentsText: String? = null
        var authors: List<ProductCardDto.ProductData.Author?>? = null
        var availability: Int? = null
        var bestseller: Boolean? = null
        var binding: String? = null
        var bonusPoints: String? = null
        var bonusPrice: Int? = null
        var galtanoInfo: ProductCardDto.ProductData.GaltanoInfo? = null
        var breadcrumbs: List<ProductCardDto.ProductData.Breadcrumb?>? = null
        var category: ProductCategoryDto? = null
        var categoryChain: List<String?>? = null
        var circulation: String? = null
        var coauthors: List<ProductCardDto.ProductData.Coauthor?>? = null
        var code: String? = null
        var description: String? = null
        var discount: Int? = null
        var excerpt: String? = null
        var exclusive: Boolean? = null
        var format: String? = null
        var id: Int? = null
        var images: List<String?>? = null
        var inSubscription: Boolean? = null
        var isBonusPointsDefault: Boolean? = null
        var isBook: Boolean? = null
        var isBookmarks: Boolean? = null
        var isbn: List<String?>? = null
        var nboPrice: Int? = null
        var new: Boolean? = null
        var offline: Boolean? = null
        var oldPrice: Int? = null
        var pages: String? = null
        var painter: String? = null
        var picture: String? = null
        var price: Int? = null
        var properties: List<ProductCardDto.ProductData.Property?>? = null
        var publisher: ProductPublisherDto? = null
        var publisherBrand: ProductCardDto.ProductData.PublisherBrand? = null
        var purchaseCount: Int? = null
        var rating: ProductRatingDTO? = null
        var reasonsToBuy: String? = null
        var reasonsToBuyList: List<String?>? = null
        var recometed: String? = null
        var sale: Boolean? = null
        var saleSoon: Boolean? = null
        var series: List<ProductCardDto.ProductData.Sery?>? = null
        var size: String? = null
        var startSale: String? = null
        var startSaleDesc: String? = null
        var status: String? = null
        var tags: List<ProductCardDto.ProductData.Tag?>? = null
        var title: String? = null
        var translator: String? = null
        var url: String? = null
        var userGrade: Int? = null
        var videos: List<String?>? = null
        var votesDetailed: ProductCardDto.ProductData.VotesDetailed? = null
        var warehouses: String? = null
        var weight: Int? = null
        var yearPublishing: String? = null
        var characteristics: List<ProductCardDto.ProductData.CharacteristicDto>? = null
        // Holds the list read under JSON key "video". Its slot, 63, matches that key's index in
        // options.
        var videoDto: List<ProductCardDto.ProductData.VideoDto>? = null
        // narcoticContent is the only property beyond the 64 bits of mask0 and mask1, which is the
        // sole reason mask2 exists.
        var narcoticContent: Boolean? = null
        // Keys may arrive in any order. A repeated key is read again, so its last value wins, and
        // its bit, already cleared, stays cleared.
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any key not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName leaves the name unconsumed, so both skipName and skipValue
                    // are needed. Together they move past the unknown key and its whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit below, so the constructor
                    // receives null instead of the default. Only a key that is missing altogether
                    // yields the default.
                    ageRestrictions = nullableStringAdapter.fromJson(reader)
                    // -2 is ~1 (binary ...11110), so this clears bit 0 of mask0 for index 0. In
                    // general, index i below 32 ANDs mask0 with -(1 shl i) - 1.
                    mask0 = (mask0 and -2)
                }

                1 -> {
                    appreciated = nullableBooleanAdapter.fromJson(reader)
                    // Index 1: -3 is ~2, which clears bit 1.
                    mask0 = (mask0 and -3)
                }

                2 -> {
                    attendedForeignAgents =
                        nullableListOfNullableAttendedForeignAgentAdapter.fromJson(
                            reader
                        )
                    mask0 = (mask0 and -5)
                }

                3 -> {
                    attendedForeignAgentsText = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -9)
                }

                4 -> {
                    authors = nullableListOfNullableAuthorAdapter.fromJson(reader)
                    mask0 = (mask0 and -17)
                }

                5 -> {
                    availability = nullableIntAdapter.fromJson(reader)
                    // Index 5: -33 equals ~(1 shl 5) = ~32, so reading availability clears bit 5
                    // of mask0.
                    mask0 = (mask0 and -33)
                }

                6 -> {
                    bestseller = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -65)
                }

                7 -> {
                    binding = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -129)
                }

                8 -> {
                    bonusPoints = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -257)
                }

                9 -> {
                    bonusPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and -513)
                }

                10 -> {
                    galtanoInfo = nullableGaltanoInfoAdapter.fromJson(reader)
                    // Index 10: -1025 = ~1024 = ~(1 shl 10). galtanoInfo is tied to bit 10,
                    // matching its position in options and in the constructor.
                    mask0 = (mask0 and -1025)
                }

                11 -> {
                    breadcrumbs = nullableListOfNullableBreadcrumbAdapter.fromJson(reader)
                    mask0 = (mask0 and -2049)
                }

                12 -> {
                    category = nullableProductCategoryDtoAdapter.fromJson(reader)
                    mask0 = (mask0 and -4097)
                }

                13 -> {
                    categoryChain = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -8193)
                }

                14 -> {
                    circulation = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -16385)
                }

                15 -> {
                    coauthors = nullableListOfNullableCoauthorAdapter.fromJson(reader)
                    mask0 = (mask0 and -32769)
                }

                16 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -65537)
                }

                17 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -131073)
                }

                18 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and -262145)
                }

                19 -> {
                    excerpt = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -524289)
                }

                20 -> {
                    exclusive = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -1048577)
                }

                21 -> {
                    format = nullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -2097153)
                }

                22 -> {
                    // Index 22: -4194305 = ~(1 shl 22) = ~4194304, which clears bit 22 of mask0
                    // for id.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and -4194305)
                }

                23 -> {
                    images = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask0 = (mask0 and -8388609)
                }

                24 -> {
                    inSubscription = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -16777217)
                }

                25 -> {
                    isBonusPointsDefault = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -33554433)
                }

                26 -> {
                    isBook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -67108865)
                }

                27 -> {
                    isBookmarks = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -134217729)
                }

                28 -> {
                    isbn = nullableListOfNullableStringAdapter.fromJson(reader)
                    // Index 28: -268435457 = ~(1 shl 28) = ~268435456, which clears bit 28 for
                    // isbn.
                    mask0 = (mask0 and -268435457)
                }

                29 -> {
                    nboPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = (mask0 and -536870913)
                }

                30 -> {
                    new = nullableBooleanAdapter.fromJson(reader)
                    mask0 = (mask0 and -1073741825)
                }

                31 -> {
                    offline = nullableBooleanAdapter.fromJson(reader)
                    // Index 31 is the sign bit. ANDing with Int.MAX_VALUE (0x7FFFFFFF) clears only
                    // that bit, the same result ~(1 shl 31) would give.
                    mask0 = (mask0 and Int.Companion.MAX_VALUE)
                }

                32 -> {
                    oldPrice = nullableIntAdapter.fromJson(reader)
                    // From index 32 the bits move to mask1 and restart at bit 0. Index 32 clears
                    // bit 32 - 32 = 0 with -2, just as index 0 does in mask0.
                    mask1 = (mask1 and -2)
                }

                33 -> {
                    pages = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -3)
                }

                34 -> {
                    painter = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -5)
                }

                35 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -9)
                }

                36 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask1 = (mask1 and -17)
                }

                37 -> {
                    properties = nullableListOfNullablePropertyAdapter.fromJson(reader)
                    mask1 = (mask1 and -33)
                }

                38 -> {
                    publisher = nullableProductPublisherDtoAdapter.fromJson(reader)
                    mask1 = (mask1 and -65)
                }

                39 -> {
                    publisherBrand = nullablePublisherBrandAdapter.fromJson(reader)
                    mask1 = (mask1 and -129)
                }

                40 -> {
                    purchaseCount = nullableIntAdapter.fromJson(reader)
                    mask1 = (mask1 and -257)
                }

                41 -> {
                    rating = nullableProductRatingDTOAdapter.fromJson(reader)
                    mask1 = (mask1 and -513)
                }

                42 -> {
                    reasonsToBuy = nullableStringAdapter.fromJson(reader)
                    // Index 42 maps to bit 42 - 32 = 10 of mask1, hence -1025, the same constant
                    // index 10 uses in mask0.
                    mask1 = (mask1 and -1025)
                }

                43 -> {
                    reasonsToBuyList = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -2049)
                }

                44 -> {
                    recometed = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -4097)
                }

                45 -> {
                    sale = nullableBooleanAdapter.fromJson(reader)
                    mask1 = (mask1 and -8193)
                }

                46 -> {
                    saleSoon = nullableBooleanAdapter.fromJson(reader)
                    mask1 = (mask1 and -16385)
                }

                47 -> {
                    series = nullableListOfNullableSeryAdapter.fromJson(reader)
                    mask1 = (mask1 and -32769)
                }

                48 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -65537)
                }

                49 -> {
                    startSale = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -131073)
                }

                50 -> {
                    startSaleDesc = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -262145)
                }

                51 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -524289)
                }

                52 -> {
                    tags = nullableListOfNullableTagAdapter.fromJson(reader)
                    mask1 = (mask1 and -1048577)
                }

                53 -> {
                    // Index 53 maps to bit 21 of mask1: -2097153 = ~(1 shl 21) = ~2097152.
                    title = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -2097153)
                }

                54 -> {
                    translator = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -4194305)
                }

                55 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -8388609)
                }

                56 -> {
                    userGrade = nullableIntAdapter.fromJson(reader)
                    mask1 = (mask1 and -16777217)
                }

                57 -> {
                    videos = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -33554433)
                }

                58 -> {
                    votesDetailed = nullableVotesDetailedAdapter.fromJson(reader)
                    mask1 = (mask1 and -67108865)
                }

                59 -> {
                    warehouses = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -134217729)
                }

                60 -> {
                    // Index 60 maps to bit 28 of mask1. The same constant, -268435457, clears bit
                    // 28 of mask0 for isbn.
                    weight = nullableIntAdapter.fromJson(reader)
                    mask1 = (mask1 and -268435457)
                }

                61 -> {
                    yearPublishing = nullableStringAdapter.fromJson(reader)
                    mask1 = (mask1 and -536870913)
                }

                62 -> {
                    characteristics = nullableListOfCharacteristicDtoAdapter.fromJson(reader)
                    mask1 = (mask1 and -1073741825)
                }

                63 -> {
                    videoDto = nullableListOfVideoDtoAdapter.fromJson(reader)
                    // Index 63 is bit 31 of mask1, cleared with Int.MAX_VALUE exactly as index 31
                    // is in mask0.
                    mask1 = (mask1 and Int.Companion.MAX_VALUE)
                }

                64 -> {
                    narcoticContent = nullableBooleanAdapter.fromJson(reader)
                    // Index 64 is bit 0 of mask2. Assigning -2 matches -1 and -2, because no other
                    // bit of mask2 is ever cleared, so reading the key twice still leaves -2.
                    mask2 = -2
                }

            }
        }
        // Checks that the object closes here. It must follow the loop, which exits only once
        // hasNext reports no more names.
        reader.endObject()
        // All-present test: 0 in both mask0 and mask1 means all 64 keys from index 0 to 63 were
        // seen, and -2 means narcoticContent was seen. Example: a payload missing only "weight"
        // (index 60) leaves bit 28 of mask1 set. mask1 is then 1 shl 28 = 268435456, so this
        // branch is skipped.
        if (mask0 == 0 && mask1 == 0 && mask2 == -2) {
            // With every key present, no defaults are needed, so the primary constructor is called
            // directly without reflection. Arguments follow the options index order.
            return ProductCardDto.ProductData(
                ageRestrictions,
                appreciated,
                attendedForeignAgents,
                attendedForeignAgentsText,
                authors,
                availability,
                bestseller,
                binding,
                bonusPoints,
                bonusPrice,
                galtanoInfo,
                breadcrumbs,
                category,
                categoryChain,
                circulation,
                coauthors,
                code,
                description,
                discount,
                excerpt,
                exclusive,
                format,
                id,
                images,
                inSubscription,
                isBonusPointsDefault,
                isBook,
                isBookmarks,
                isbn,
                nboPrice,
                new,
                offline,
                oldPrice,
                pages,
                painter,
                picture,
                price,
                properties,
                publisher,
                publisherBrand,
                purchaseCount,
                rating,
                reasonsToBuy,
                reasonsToBuyList,
                recometed,
                sale,
                saleSoon,
                series,
                size,
                startSale,
                startSaleDesc,
                status,
                tags,
                title,
                translator,
                url,
                userGrade,
                videos,
                votesDetailed,
                warehouses,
                weight,
                yearPublishing,
                characteristics,
                videoDto,
                narcoticContent
            )
        }
        // Some fields were absent: go through the synthetic constructor that fills in defaults
        val constructorRef = this.constructorRef ?: ProductCardDto.ProductData::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            List::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            ProductCardDto.ProductData.GaltanoInfo::class.java,
            List::class.java,
            ProductCategoryDto::class.java,
            List::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            List::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            List::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            List::class.java,
            ProductPublisherDto::class.java,
            ProductCardDto.ProductData.PublisherBrand::class.java,
            Int::class.javaObjectType,
            ProductRatingDTO::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            List::class.java,
            ProductCardDto.ProductData.VotesDetailed::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            List::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
            // Stores the looked-up constructor so reflection runs once per adapter instance. The
            // local val shadows the field of the same name, so the this@ qualifier is needed to
            // write the field.
            this@ProductCardDto_ProductDataJsonAdapter.constructorRef = this
        }
        // 69 slots: 65 property values at 0 to 64, the three masks at 65 to 67 and the marker at
        // 68. This matches the parameter list given to getDeclaredConstructor: 65 property types,
        // three primitive Ints and the marker type.
        val valuesArray = arrayOfNulls<Any>(69)
        // Values go in the same order as the options indices, so slot i carries the value for key
        // index i. A mismatch would pass a value to the wrong parameter or make newInstance reject
        // it with an IllegalArgumentException.
        valuesArray[0] = ageRestrictions
        valuesArray[1] = appreciated
        valuesArray[2] = attendedForeignAgents
        valuesArray[3] = attendedForeignAgentsText
        valuesArray[4] = authors
        valuesArray[5] = availability
        valuesArray[6] = bestseller
        valuesArray[7] = binding
        valuesArray[8] = bonusPoints
        valuesArray[9] = bonusPrice
        valuesArray[10] = galtanoInfo
        valuesArray[11] = breadcrumbs
        valuesArray[12] = category
        valuesArray[13] = categoryChain
        valuesArray[14] = circulation
        valuesArray[15] = coauthors
        valuesArray[16] = code
        valuesArray[17] = description
        valuesArray[18] = discount
        valuesArray[19] = excerpt
        valuesArray[20] = exclusive
        valuesArray[21] = format
        valuesArray[22] = id
        valuesArray[23] = images
        valuesArray[24] = inSubscription
        valuesArray[25] = isBonusPointsDefault
        valuesArray[26] = isBook
        valuesArray[27] = isBookmarks
        valuesArray[28] = isbn
        valuesArray[29] = nboPrice
        valuesArray[30] = new
        valuesArray[31] = offline
        valuesArray[32] = oldPrice
        valuesArray[33] = pages
        valuesArray[34] = painter
        valuesArray[35] = picture
        valuesArray[36] = price
        valuesArray[37] = properties
        valuesArray[38] = publisher
        valuesArray[39] = publisherBrand
        valuesArray[40] = purchaseCount
        valuesArray[41] = rating
        valuesArray[42] = reasonsToBuy
        valuesArray[43] = reasonsToBuyList
        valuesArray[44] = recometed
        valuesArray[45] = sale
        valuesArray[46] = saleSoon
        valuesArray[47] = series
        valuesArray[48] = size
        valuesArray[49] = startSale
        valuesArray[50] = startSaleDesc
        valuesArray[51] = status
        valuesArray[52] = tags
        valuesArray[53] = title
        valuesArray[54] = translator
        valuesArray[55] = url
        valuesArray[56] = userGrade
        valuesArray[57] = videos
        valuesArray[58] = votesDetailed
        valuesArray[59] = warehouses
        valuesArray[60] = weight
        valuesArray[61] = yearPublishing
        valuesArray[62] = characteristics
        valuesArray[63] = videoDto
        valuesArray[64] = narcoticContent
        // The masks are boxed into the array and unboxed by reflection to the primitive int
        // parameters. Inside that constructor, a set bit means the slot's value is ignored and the
        // property's default is used.
        valuesArray[65] = mask0
        valuesArray[66] = mask1
        valuesArray[67] = mask2
        // Marker slot. null is passed here; only the parameter's type matters, because it makes
        // this constructor's signature distinct.
        valuesArray[68] = null

        // The spread passes all 69 elements as separate arguments. An exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException.
        return constructorRef.newInstance(*valuesArray)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonOutputWriter, value: ProductCardDto.ProductData?) {
        // A null top-level value is rejected instead of being written as JSON null; wrapping the
        // adapter with nullSafe() adds that handling.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject and endObject must bracket all the names. Each name call must be followed by
        // exactly one value from a delegate, or the writer's state becomes invalid.
        writer.beginObject()
        writer.name("ageRestrictions")
        // Null properties go through the nullable delegates, which write a JSON null. Whether such
        // a name/null pair appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.ageRestrictions)
        writer.name("appreciated")
        nullableBooleanAdapter.toJson(writer, value.appreciated)
        writer.name("attendedForeignAgents")
        // The list delegates write each element through the element type's adapter, so nested
        // objects are emitted as nested JSON arrays and objects.
        nullableListOfNullableAttendedForeignAgentAdapter.toJson(
            writer,
            value.attendedForeignAgents
        )
        writer.name("attendedForeignAgentsText")
        nullableStringAdapter.toJson(writer, value.attendedForeignAgentsText)
        writer.name("authors")
        nullableListOfNullableAuthorAdapter.toJson(writer, value.authors)
        writer.name("availability")
        nullableIntAdapter.toJson(writer, value.availability)
        writer.name("bestseller")
        nullableBooleanAdapter.toJson(writer, value.bestseller)
        writer.name("binding")
        nullableStringAdapter.toJson(writer, value.binding)
        writer.name("bonusPoints")
        nullableStringAdapter.toJson(writer, value.bonusPoints)
        writer.name("bonusPrice")
        nullableIntAdapter.toJson(writer, value.bonusPrice)
        writer.name("galtanoInfo")
        nullableGaltanoInfoAdapter.toJson(writer, value.galtanoInfo)
        writer.name("breadcrumbs")
        nullableListOfNullableBreadcrumbAdapter.toJson(writer, value.breadcrumbs)
        writer.name("category")
        nullableProductCategoryDtoAdapter.toJson(writer, value.category)
        writer.name("categoryChain")
        // categoryChain, images, isbn, reasonsToBuyList and videos all go through the one shared
        // List<String> delegate.
        nullableListOfNullableStringAdapter.toJson(writer, value.categoryChain)
        writer.name("circulation")
        nullableStringAdapter.toJson(writer, value.circulation)
        writer.name("coauthors")
        nullableListOfNullableCoauthorAdapter.toJson(writer, value.coauthors)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.name("excerpt")
        nullableStringAdapter.toJson(writer, value.excerpt)
        writer.name("exclusive")
        nullableBooleanAdapter.toJson(writer, value.exclusive)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.format)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("images")
        nullableListOfNullableStringAdapter.toJson(writer, value.images)
        writer.name("inSubscription")
        nullableBooleanAdapter.toJson(writer, value.inSubscription)
        writer.name("isBonusPointsDefault")
        nullableBooleanAdapter.toJson(writer, value.isBonusPointsDefault)
        writer.name("isBook")
        nullableBooleanAdapter.toJson(writer, value.isBook)
        writer.name("isBookmarks")
        nullableBooleanAdapter.toJson(writer, value.isBookmarks)
        writer.name("isbn")
        nullableListOfNullableStringAdapter.toJson(writer, value.isbn)
        writer.name("nboPrice")
        nullableIntAdapter.toJson(writer, value.nboPrice)
        writer.name("new")
        nullableBooleanAdapter.toJson(writer, value.new)
        writer.name("offline")
        nullableBooleanAdapter.toJson(writer, value.offline)
        writer.name("oldPrice")
        nullableIntAdapter.toJson(writer, value.oldPrice)
        writer.name("pages")
        nullableStringAdapter.toJson(writer, value.pages)
        writer.name("painter")
        nullableStringAdapter.toJson(writer, value.painter)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.name("price")
        // Int properties are written as JSON numbers through the boxed Int delegate.
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("properties")
        nullableListOfNullablePropertyAdapter.toJson(writer, value.properties)
        writer.name("publisher")
        nullableProductPublisherDtoAdapter.toJson(writer, value.publisher)
        writer.name("publisherBrand")
        nullablePublisherBrandAdapter.toJson(writer, value.publisherBrand)
        writer.name("purchaseCount")
        nullableIntAdapter.toJson(writer, value.purchaseCount)
        writer.name("rating")
        nullableProductRatingDTOAdapter.toJson(writer, value.rating)
        writer.name("reasonsToBuy")
        nullableStringAdapter.toJson(writer, value.reasonsToBuy)
        writer.name("reasonsToBuyList")
        nullableListOfNullableStringAdapter.toJson(writer, value.reasonsToBuyList)
        writer.name("recometed")
        nullableStringAdapter.toJson(writer, value.recometed)
        writer.name("sale")
        nullableBooleanAdapter.toJson(writer, value.sale)
        writer.name("saleSoon")
        nullableBooleanAdapter.toJson(writer, value.saleSoon)
        writer.name("series")
        nullableListOfNullableSeryAdapter.toJson(writer, value.series)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("startSale")
        nullableStringAdapter.toJson(writer, value.startSale)
        writer.name("startSaleDesc")
        nullableStringAdapter.toJson(writer, value.startSaleDesc)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("tags")
        nullableListOfNullableTagAdapter.toJson(writer, value.tags)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("translator")
        nullableStringAdapter.toJson(writer, value.translator)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("userGrade")
        nullableIntAdapter.toJson(writer, value.userGrade)
        writer.name("videos")
        nullableListOfNullableStringAdapter.toJson(writer, value.videos)
        writer.name("votesDetailed")
        nullableVotesDetailedAdapter.toJson(writer, value.votesDetailed)
        writer.name("warehouses")
        nullableStringAdapter.toJson(writer, value.warehouses)
        writer.name("weight")
        nullableIntAdapter.toJson(writer, value.weight)
        writer.name("yearPublishing")
        nullableStringAdapter.toJson(writer, value.yearPublishing)
        writer.name("characteristics")
        // characteristics and the "video" list after it use the two delegates whose element types
        // are declared non-null.
        nullableListOfCharacteristicDtoAdapter.toJson(writer, value.characteristics)
        writer.name("video")
        nullableListOfVideoDtoAdapter.toJson(writer, value.videosFromCDN)
        writer.name("narcoticContent")
        // narcoticContent is the last name written, matching its place as index 64 at the end of
        // options.
        nullableBooleanAdapter.toJson(writer, value.narcoticContent)
        // Closes the object opened at the start of toJson. Without this call the writer's nesting
        // would stay open for whatever the caller writes next.
        writer.endObject()
    }
}
