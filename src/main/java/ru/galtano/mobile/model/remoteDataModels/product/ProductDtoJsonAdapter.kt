/*
 * Converts ProductDto to and from JSON with Moshi, where each of the 43 JSON keys maps to the
 * constructor parameter at the same position. fromJson matches each key against options and
 * decodes its value through one of the per-field adapters built when the adapter is created;
 * unknown keys are skipped. For 30 of the keys it also clears a bit in one of two masks, mask0 and
 * mask2. If all 30 were seen it calls the primary constructor; otherwise it calls the Kotlin
 * synthetic defaults constructor, found by reflection and cached in constructorRef, passing both
 * masks. toJson writes the same keys in the same order through the same adapters.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import logging.DebugLogger
import jsonapi.model.Relationships as CartItemLambdaB
import collections.AnnotationSetHolder
import app.core2.MoscowDate
import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import taldarel.Id
import taldarel.RelationshipsObject
import taldarel.ToMany
import taldarel.ToOne
import taldarel.Type
import ru.galtano.mobile.model.remoteDataModels.catalog.CatalogCategoryDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoProduct
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttraction
import ru.galtano.mobile.model.remoteDataModels.product.attraction.RatingStats

/**
 * All nested adapters are resolved from the given Moshi once, when this adapter is created. Every
 * read and write then reuses them, so an instance holds no state between calls apart from the
 * cached constructor.
 */
class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {

    /**
     * Starts as null and is filled the first time fromJson needs the defaults constructor. Two
     * threads may both see null and both look it up. Each stores its own result and uses its own
     * local copy, so neither depends on the other's write.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDto>? = null

    /**
     * selectName returns the position of the matched key in this list. The when branches in
     * fromJson are keyed by that position, which is also the constructor parameter index, so
     * adding, removing or reordering a key means changing the branches, the types array and the
     * args array together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "jsonApiType",
        "code",
        "name",
        "weight",
        "isPreOrder",
        "isAvailable",
        "isRetailOnlyAvailable",
        "isBestseller",
        "isNovelty",
        "isPromoDisabled",
        "isBestPrice",
        "isCertificate",
        "isDemandPrint",
        "isBuyOnlyPrePaid",
        "isRrc",
        "amount",
        "picture",
        "quantity",
        "discountPercent",
        "lastReleaseDate",
        "preOrderReleaseDate",
        "preOrderDate",
        "guid",
        "nomcode",
        "isbn",
        "ageLimit",
        "type",
        "isAdult",
        "isOnSale",
        "relationships",
        "author",
        "series",
        "description",
        "publishingHouse",
        "orsProduct",
        "productAddition",
        "category",
        "pictures",
        "ratingStats",
        "customerAttraction",
        "attendedForeignAgents",
        "productStats",
    )

    /**
     * Asks Moshi for a String adapter qualified with the Id annotation, so a qualifier-aware
     * adapter registered for it is chosen instead of the plain String adapter. The last argument
     * is the field name Moshi uses in its messages.
     */
    private val nullableStringAtIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        DebugLogger.setOf(Id()),
        "id",
    )

    /**
     * Works like the id adapter but is qualified with Type. It is used only for the jsonApiType
     * key.
     */
    private val nullableStringAtTypeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        DebugLogger.setOf(Type()),
        "jsonApiType",
    )

    /**
     * This one unqualified adapter is shared by every plain string key: code, name,
     * discountPercent, guid, nomcode, isbn and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, AnnotationSetHolder.INSTANCE, "code")

    /**
     * Uses the boxed Integer class so that a JSON null can be returned as null. It is shared by
     * weight, quantity and ageLimit.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, AnnotationSetHolder.INSTANCE, "weight")

    /**
     * Uses the boxed Boolean class for the same reason as the Int adapter. It is shared by all
     * fifteen boolean keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, AnnotationSetHolder.INSTANCE, "isPreOrder")

    private val nullableAmountAdapter: JsonAdapter<ProductDto.Amount?> =
        moshi.adapter(ProductDto.Amount::class.java, AnnotationSetHolder.INSTANCE, "amount")

    private val nullablePictureDtoAdapter: JsonAdapter<PictureDto?> =
        moshi.adapter(PictureDto::class.java, AnnotationSetHolder.INSTANCE, "picture")

    /**
     * One MoscowDate adapter serves lastReleaseDate, preOrderReleaseDate and preOrderDate.
     */
    private val nullableDateTimeAdapter: JsonAdapter<MoscowDate?> =
        moshi.adapter(MoscowDate::class.java, AnnotationSetHolder.INSTANCE, "lastReleaseDate")

    /**
     * The Relationships type is qualified with RelationshipsObject, so Moshi resolves whichever
     * adapter is registered for that pair.
     */
    private val nullableRelationshipsAtRelationshipsObjectAdapter: JsonAdapter<CartItemLambdaB?> = moshi.adapter(
        CartItemLambdaB::class.java,
        DebugLogger.setOf(RelationshipsObject()),
        "relationships",
    )

    /**
     * Builds the generic type List<Author> at runtime with Types.newParameterizedType. The element
     * type survives erasure this way, and the ToMany("author") qualifier goes along with it.
     */
    private val nullableListOfAuthorAtToManyAdapter: JsonAdapter<List<Author>?> = moshi.adapter(
        IconButtonContent.newParameterizedType(
        List::class.java,
        Author::class.java,
    ),
        DebugLogger.setOf(ToMany("author")),
        "author",
    )

    private val nullableListOfSeriesAtToManyAdapter: JsonAdapter<List<Series>?> = moshi.adapter(
        IconButtonContent.newParameterizedType(
        List::class.java,
        Series::class.java,
    ),
        DebugLogger.setOf(ToMany("series")),
        "series",
    )

    private val nullableDescriptionAtToOneAdapter: JsonAdapter<Description?> = moshi.adapter(
        Description::class.java,
        DebugLogger.setOf(ToOne("description")),
        "description",
    )

    private val nullablePublishingHouseAtToOneAdapter: JsonAdapter<PublishingHouse?> = moshi.adapter(
        PublishingHouse::class.java,
        DebugLogger.setOf(ToOne("publishingHouse")),
        "publishingHouse",
    )

    private val nullableOrsProductAtToOneAdapter: JsonAdapter<OrsProduct?> = moshi.adapter(
        OrsProduct::class.java,
        DebugLogger.setOf(ToOne("orsProduct")),
        "orsProduct",
    )

    private val nullableProductAdditionAtToOneAdapter: JsonAdapter<ProductAddition?> = moshi.adapter(
        ProductAddition::class.java,
        DebugLogger.setOf(ToOne("productAddition")),
        "productAddition",
    )

    private val nullableCatalogCategoryDtoAtToOneAdapter: JsonAdapter<CatalogCategoryDto?> = moshi.adapter(
        CatalogCategoryDto::class.java,
        DebugLogger.setOf(ToOne("category")),
        "category",
    )

    /**
     * The qualifier argument "productImage" differs from the JSON key "pictures". Only the key is
     * matched by options, while the qualifier is handed to whatever adapter is registered for
     * ToMany.
     */
    private val nullableListOfPictureDtoProductAtToManyAdapter: JsonAdapter<List<PictureDtoProduct>?> = moshi.adapter(
        IconButtonContent.newParameterizedType(
        List::class.java,
        PictureDtoProduct::class.java,
    ),
        DebugLogger.setOf(ToMany("productImage")),
        "pictures",
    )

    private val nullableRatingStatsAtToOneAdapter: JsonAdapter<RatingStats?> = moshi.adapter(
        RatingStats::class.java,
        DebugLogger.setOf(ToOne("ratingStats")),
        "ratingStats",
    )

    /**
     * As with pictures, the ToOne argument "customerProductAttraction" is not the JSON key, which
     * is "customerAttraction".
     */
    private val nullableCustomerProductAttractionAtToOneAdapter: JsonAdapter<CustomerProductAttraction?> = moshi.adapter(
        CustomerProductAttraction::class.java,
        DebugLogger.setOf(ToOne("customerProductAttraction")),
        "customerAttraction",
    )

    private val nullableAttendedForeignAgentsAtToOneAdapter: JsonAdapter<AttendedForeignAgents?> = moshi.adapter(
        AttendedForeignAgents::class.java,
        DebugLogger.setOf(ToOne("attendedForeignAgents")),
        "attendedForeignAgents",
    )

    private val nullableProductStatsDtoAtToOneAdapter: JsonAdapter<ProductStatsDto?> = moshi.adapter(
        ProductStatsDto::class.java,
        DebugLogger.setOf(ToOne("productStats")),
        "productStats",
    )

    /**
     * Reads one JSON object into a ProductDto. Unknown keys are consumed and dropped. A key that
     * appears twice keeps its last value, and its bit is simply cleared again. Any key that is
     * absent leaves its local at null.
     */
    override fun fromJson(reader: JsonReader): ProductDto? {
        // Scratch value holding the complement of a single bit, computed as -(1 shl k) - 1. For
        // example, -32769 = (1 shl 15).inv() for key 15.
        var bitMask: Int
        reader.beginObject()
        // Bits of fields that were read are cleared; they decide which constructor is used
        var mask0 = -1
        // Locals start at null. An absent key whose bit is not tracked is therefore passed as null
        // on the primary-constructor path.
        var id: String? = null
        var jsonApiType: String? = null
        var code: String? = null
        var name: String? = null
        var weight: Int? = null
        var isPreOrder: Boolean? = null
        var isAvailable: Boolean? = null
        var isRetailOnlyAvailable: Boolean? = null
        var isBestseller: Boolean? = null
        var isNovelty: Boolean? = null
        var isPromoDisabled: Boolean? = null
        var isBestPrice: Boolean? = null
        var isCertificate: Boolean? = null
        var isDemandPrint: Boolean? = null
        var isBuyOnlyPrePaid: Boolean? = null
        var isRrc: Boolean? = null
        var amount: ProductDto.Amount? = null
        var picture: PictureDto? = null
        var quantity: Int? = null
        var discountPercent: String? = null
        var lastReleaseDate: MoscowDate? = null
        var preOrderReleaseDate: MoscowDate? = null
        var preOrderDate: MoscowDate? = null
        var guid: String? = null
        var nomcode: String? = null
        var isbn: String? = null
        var ageLimit: Int? = null
        var type: String? = null
        var isAdult: Boolean? = null
        var isOnSale: Boolean? = null
        var relationships: CartItemLambdaB? = null
        var author: List<Author>? = null
        var series: List<Series>? = null
        // Second mask, covering constructor parameters 32 and up: bit k stands for parameter 32 +
        // k. Like mask0, it starts with every bit set.
        var mask2 = -1
        var description: Description? = null
        var publishingHouse: PublishingHouse? = null
        var orsProduct: OrsProduct? = null
        var productAddition: ProductAddition? = null
        var category: CatalogCategoryDto? = null
        var pictures: List<PictureDtoProduct>? = null
        var ratingStats: RatingStats? = null
        var customerAttraction: CustomerProductAttraction? = null
        var attendedForeignAgents: AttendedForeignAgents? = null
        var productStats: ProductStatsDto? = null
        // The loop runs until the object's closing brace, so keys may come in any order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No key matched. The name and its whole value, including any nested object or
                    // array, are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id and jsonApiType clear no bit, so bits 0 and 1 of mask0 always stay set.
                    id = nullableStringAtIdAdapter.fromJson(reader)
                }
                1 -> {
                    jsonApiType = nullableStringAtTypeAdapter.fromJson(reader)
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Key index k clears bit k of mask0. Here code, index 2, clears 4 = 1 shl 2.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    weight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isPreOrder = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // Clearing the bit before or after reading gives the same result. If the
                    // nested fromJson throws, the exception leaves this method and the mask is
                    // discarded.
                    mask0 = mask0 and 64.inv()
                    isAvailable = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    isRetailOnlyAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    isBestseller = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    isNovelty = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    mask0 = mask0 and 1024.inv()
                    isPromoDisabled = nullableBooleanAdapter.fromJson(reader)
                }
                11 -> {
                    isBestPrice = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    mask0 = mask0 and 4096.inv()
                    isCertificate = nullableBooleanAdapter.fromJson(reader)
                }
                13 -> {
                    isDemandPrint = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    mask0 = mask0 and 16384.inv()
                    isBuyOnlyPrePaid = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    // From here on the complement is written as a literal. For example, -32769 =
                    // ~(1 shl 15) for index 15, and -536870913 = ~(1 shl 29) for index 29.
                    bitMask = -32769
                    isRrc = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                16 -> {
                    bitMask = -65537
                    amount = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                17 -> {
                    bitMask = -131073
                    picture = nullablePictureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                18 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    bitMask = -262145
                    mask0 = mask0 and bitMask
                }
                19 -> {
                    discountPercent = nullableStringAdapter.fromJson(reader)
                    bitMask = -524289
                    mask0 = mask0 and bitMask
                }
                20 -> {
                    bitMask = -1048577
                    lastReleaseDate = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                21 -> {
                    bitMask = -2097153
                    preOrderReleaseDate = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                22 -> {
                    bitMask = -4194305
                    preOrderDate = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                23 -> {
                    bitMask = -8388609
                    guid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                24 -> {
                    bitMask = -16777217
                    nomcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                25 -> {
                    bitMask = -33554433
                    isbn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                26 -> {
                    bitMask = -67108865
                    ageLimit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                27 -> {
                    bitMask = -134217729
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                28 -> {
                    bitMask = -268435457
                    isAdult = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                29 -> {
                    bitMask = -536870913
                    isOnSale = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and bitMask
                }
                // relationships, index 30, and author, index 31, clear no bit, so bits 30 and 31
                // of mask0 always stay set.
                30 -> relationships = nullableRelationshipsAtRelationshipsObjectAdapter.fromJson(reader)
                31 -> author = nullableListOfAuthorAtToManyAdapter.fromJson(reader)
                32 -> {
                    series = nullableListOfSeriesAtToManyAdapter.fromJson(reader)
                    // series is parameter 32, so it clears bit 0 of mask2.
                    mask2 = mask2 and 1.inv()
                }
                // description clears nothing, so bit 1 of mask2 stays set.
                33 -> description = nullableDescriptionAtToOneAdapter.fromJson(reader)
                34 -> {
                    // publishingHouse is parameter 34, so it clears bit 2 of mask2.
                    mask2 = mask2 and 4.inv()
                    publishingHouse = nullablePublishingHouseAtToOneAdapter.fromJson(reader)
                }
                // From orsProduct to productStats, no key changes either mask.
                35 -> orsProduct = nullableOrsProductAtToOneAdapter.fromJson(reader)
                36 -> productAddition = nullableProductAdditionAtToOneAdapter.fromJson(reader)
                37 -> category = nullableCatalogCategoryDtoAtToOneAdapter.fromJson(reader)
                38 -> pictures = nullableListOfPictureDtoProductAtToManyAdapter.fromJson(reader)
                39 -> ratingStats = nullableRatingStatsAtToOneAdapter.fromJson(reader)
                40 -> {
                    customerAttraction = nullableCustomerProductAttractionAtToOneAdapter.fromJson(reader)
                }
                41 -> {
                    attendedForeignAgents = nullableAttendedForeignAgentsAtToOneAdapter.fromJson(reader)
                }
                42 -> {
                    productStats = nullableProductStatsDtoAtToOneAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace. This must happen before returning, whichever constructor
        // path is taken.
        reader.endObject()
        // Every defaulted field was present: the primary constructor can be used directly
        if (mask0 == -1073741821 && mask2 == -6) {
            // The values are copied into vals and passed positionally. The argument order must
            // match the primary constructor's parameter order.
            val id2 = id
            val jsonApiType2 = jsonApiType
            val code2 = code
            val name2 = name
            val weight2 = weight
            val isPreOrder2 = isPreOrder
            val isAvailable2 = isAvailable
            val isRetailOnlyAvailable2 = isRetailOnlyAvailable
            val isBestseller2 = isBestseller
            val isNovelty2 = isNovelty
            val isPromoDisabled2 = isPromoDisabled
            val isBestPrice2 = isBestPrice
            val isCertificate2 = isCertificate
            val isDemandPrint2 = isDemandPrint
            val isBuyOnlyPrePaid2 = isBuyOnlyPrePaid
            val isRrc2 = isRrc
            val amount2 = amount
            val picture2 = picture
            val quantity2 = quantity
            val discountPercent2 = discountPercent
            val lastReleaseDate2 = lastReleaseDate
            val preOrderReleaseDate2 = preOrderReleaseDate
            val preOrderDate2 = preOrderDate
            val guid2 = guid
            val nomcode2 = nomcode
            val isbn2 = isbn
            val ageLimit2 = ageLimit
            val type2 = type
            val isAdult2 = isAdult
            val isOnSale2 = isOnSale
            val relationships3 = relationships
            val author3 = author
            val series3 = series
            val description3 = description
            val publishingHouse3 = publishingHouse
            val orsProduct3 = orsProduct
            val productAddition3 = productAddition
            val category3 = category
            val pictures3 = pictures
            val ratingStats3 = ratingStats
            val customerAttraction3 = customerAttraction
            val attendedForeignAgents3 = attendedForeignAgents
            val productStats3 = productStats
            // A direct call, with no reflection. Absent untracked keys arrive here as null.
            return ProductDto(
                id2,
                jsonApiType2,
                code2,
                name2,
                weight2,
                isPreOrder2,
                isAvailable2,
                isRetailOnlyAvailable2,
                isBestseller2,
                isNovelty2,
                isPromoDisabled2,
                isBestPrice2,
                isCertificate2,
                isDemandPrint2,
                isBuyOnlyPrePaid2,
                isRrc2,
                amount2,
                picture2,
                quantity2,
                discountPercent2,
                lastReleaseDate2,
                preOrderReleaseDate2,
                preOrderDate2,
                guid2,
                nomcode2,
                isbn2,
                ageLimit2,
                type2,
                isAdult2,
                isOnSale2,
                relationships3,
                author3,
                series3,
                description3,
                publishingHouse3,
                orsProduct3,
                productAddition3,
                category3,
                pictures3,
                ratingStats3,
                customerAttraction3,
                attendedForeignAgents3,
                productStats3,
            )
        }
        // The field is read once into a local. The rest of the method then uses that local even if
        // another thread replaces the field.
        var localConstructor: Constructor<ProductDto>? = this.constructorRef
        if (localConstructor == null) {
            // 43 field parameters, followed by two Int masks and the marker type. This mirrors the
            // JVM signature of the synthetic constructor Kotlin emits for default arguments.
            val types = arrayOfNulls<Class<*>?>(46)
            // Nullable Kotlin String, Int and Boolean parameters show up in the JVM signature as
            // String, Integer and Boolean. That is why the boxed javaObjectType classes are used
            // here.
            types[0] = String::class.java
            types[1] = String::class.java
            types[2] = String::class.java
            types[3] = String::class.java
            types[4] = Int::class.javaObjectType
            types[5] = Boolean::class.javaObjectType
            types[6] = Boolean::class.javaObjectType
            types[7] = Boolean::class.javaObjectType
            types[8] = Boolean::class.javaObjectType
            types[9] = Boolean::class.javaObjectType
            types[10] = Boolean::class.javaObjectType
            types[11] = Boolean::class.javaObjectType
            types[12] = Boolean::class.javaObjectType
            types[13] = Boolean::class.javaObjectType
            types[14] = Boolean::class.javaObjectType
            types[15] = Boolean::class.javaObjectType
            types[16] = ProductDto.Amount::class.java
            types[17] = PictureDto::class.java
            types[18] = Int::class.javaObjectType
            types[19] = String::class.java
            types[20] = MoscowDate::class.java
            types[21] = MoscowDate::class.java
            types[22] = MoscowDate::class.java
            types[23] = String::class.java
            types[24] = String::class.java
            types[25] = String::class.java
            types[26] = Int::class.javaObjectType
            types[27] = String::class.java
            types[28] = Boolean::class.javaObjectType
            types[29] = Boolean::class.javaObjectType
            types[30] = CartItemLambdaB::class.java
            // Generic parameters are erased in the JVM signature, so the raw List class stands for
            // List<Author>, List<Series> and List<PictureDtoProduct>.
            types[31] = List::class.java
            types[32] = List::class.java
            types[33] = Description::class.java
            types[34] = PublishingHouse::class.java
            types[35] = OrsProduct::class.java
            types[36] = ProductAddition::class.java
            types[37] = CatalogCategoryDto::class.java
            types[38] = List::class.java
            types[39] = RatingStats::class.java
            types[40] = CustomerProductAttraction::class.java
            types[41] = AttendedForeignAgents::class.java
            types[42] = ProductStatsDto::class.java
            // Two default masks and the marker of the synthetic defaults constructor
            types[43] = Integer.TYPE
            types[44] = Integer.TYPE
            types[45] = ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            // getDeclaredConstructor throws NoSuchMethodException if any entry differs from the
            // real signature, such as a wrong class or a wrong count.
            val created: Constructor<ProductDto> = ProductDto::class.java.getDeclaredConstructor(*types)
            // The constructor is cached so later objects with missing keys skip the lookup.
            this.constructorRef = created
            localConstructor = created
        }
        // The argument order matches types. Slots 0 to 42 hold the decoded values, including nulls
        // for absent keys.
        val args = arrayOfNulls<Any>(46)
        args[0] = id
        args[1] = jsonApiType
        args[2] = code
        args[3] = name
        args[4] = weight
        args[5] = isPreOrder
        args[6] = isAvailable
        args[7] = isRetailOnlyAvailable
        args[8] = isBestseller
        args[9] = isNovelty
        args[10] = isPromoDisabled
        args[11] = isBestPrice
        args[12] = isCertificate
        args[13] = isDemandPrint
        args[14] = isBuyOnlyPrePaid
        args[15] = isRrc
        args[16] = amount
        args[17] = picture
        args[18] = quantity
        args[19] = discountPercent
        args[20] = lastReleaseDate
        args[21] = preOrderReleaseDate
        args[22] = preOrderDate
        args[23] = guid
        args[24] = nomcode
        args[25] = isbn
        args[26] = ageLimit
        args[27] = type
        args[28] = isAdult
        args[29] = isOnSale
        args[30] = relationships
        args[31] = author
        args[32] = series
        args[33] = description
        args[34] = publishingHouse
        args[35] = orsProduct
        args[36] = productAddition
        args[37] = category
        args[38] = pictures
        args[39] = ratingStats
        args[40] = customerAttraction
        args[41] = attendedForeignAgents
        args[42] = productStats
        // Passed as boxed Ints to match Integer.TYPE. Each set bit tells the synthetic constructor
        // to ignore the passed value and use that parameter's default. Bits 0, 1, 30 and 31 of
        // mask0 are always set on this path.
        args[43] = mask0
        args[44] = mask2
        // The marker slot is passed as null, as for any call to the synthetic defaults
        // constructor.
        args[45] = null
        // Any exception thrown inside the constructor arrives wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(*args)
    }

    /**
     * Writes every key on every call, in the same order as options. Null properties are handed to
     * their adapters as null, whatever the writer's settings decide about emitting them.
     */
    override fun toJson(
        writer: JsonOutputWriter,
        value_: ProductDto?,
    ) {
        // A null ProductDto is rejected here, not written as JSON null. Callers that need null
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Begins the object that the single endObject at the end closes. Each name call must be
        // followed by exactly one value write.
        writer.beginObject()
        writer.name("id")
        nullableStringAtIdAdapter.toJson(writer, value_.id)
        writer.name("jsonApiType")
        nullableStringAtTypeAdapter.toJson(writer, value_.jsonApiType)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("weight")
        nullableIntAdapter.toJson(writer, value_.weight)
        writer.name("isPreOrder")
        nullableBooleanAdapter.toJson(writer, value_.isPreOrder)
        writer.name("isAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("isRetailOnlyAvailable")
        nullableBooleanAdapter.toJson(writer, value_.isRetailOnlyAvailable)
        writer.name("isBestseller")
        nullableBooleanAdapter.toJson(writer, value_.isBestseller)
        writer.name("isNovelty")
        nullableBooleanAdapter.toJson(writer, value_.isNovelty)
        writer.name("isPromoDisabled")
        nullableBooleanAdapter.toJson(writer, value_.isPromoDisabled)
        writer.name("isBestPrice")
        nullableBooleanAdapter.toJson(writer, value_.isBestPrice)
        writer.name("isCertificate")
        nullableBooleanAdapter.toJson(writer, value_.isCertificate)
        writer.name("isDemandPrint")
        nullableBooleanAdapter.toJson(writer, value_.isDemandPrint)
        writer.name("isBuyOnlyPrePaid")
        nullableBooleanAdapter.toJson(writer, value_.isBuyOnlyPrePaid)
        writer.name("isRrc")
        nullableBooleanAdapter.toJson(writer, value_.isRrc)
        writer.name("amount")
        nullableAmountAdapter.toJson(writer, value_.amount)
        writer.name("picture")
        nullablePictureDtoAdapter.toJson(writer, value_.picture)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("discountPercent")
        nullableStringAdapter.toJson(writer, value_.discountPercent)
        writer.name("lastReleaseDate")
        nullableDateTimeAdapter.toJson(writer, value_.lastReleaseDate)
        writer.name("preOrderReleaseDate")
        nullableDateTimeAdapter.toJson(writer, value_.preOrderReleaseDate)
        writer.name("preOrderDate")
        nullableDateTimeAdapter.toJson(writer, value_.preOrderDate)
        writer.name("guid")
        nullableStringAdapter.toJson(writer, value_.guid)
        writer.name("nomcode")
        nullableStringAdapter.toJson(writer, value_.nomcode)
        writer.name("isbn")
        nullableStringAdapter.toJson(writer, value_.isbn)
        writer.name("ageLimit")
        nullableIntAdapter.toJson(writer, value_.ageLimit)
        writer.name("type")
        // The JSON key "type" is written from the _goodsType property. On read, the same key fills
        // the constructor parameter at index 27.
        nullableStringAdapter.toJson(writer, value_._goodsType)
        writer.name("isAdult")
        nullableBooleanAdapter.toJson(writer, value_.isAdult)
        writer.name("isOnSale")
        // The key "isOnSale" is written from the onSale property.
        nullableBooleanAdapter.toJson(writer, value_.onSale)
        writer.name("relationships")
        nullableRelationshipsAtRelationshipsObjectAdapter.toJson(writer, value_.relationships)
        writer.name("author")
        nullableListOfAuthorAtToManyAdapter.toJson(writer, value_.author)
        writer.name("series")
        nullableListOfSeriesAtToManyAdapter.toJson(writer, value_.series)
        writer.name("description")
        nullableDescriptionAtToOneAdapter.toJson(writer, value_.description)
        writer.name("publishingHouse")
        nullablePublishingHouseAtToOneAdapter.toJson(writer, value_.publishingHouse)
        writer.name("orsProduct")
        nullableOrsProductAtToOneAdapter.toJson(writer, value_.orsProduct)
        writer.name("productAddition")
        nullableProductAdditionAtToOneAdapter.toJson(writer, value_.productAddition)
        writer.name("category")
        nullableCatalogCategoryDtoAtToOneAdapter.toJson(writer, value_.category)
        writer.name("pictures")
        nullableListOfPictureDtoProductAtToManyAdapter.toJson(writer, value_.pictures)
        writer.name("ratingStats")
        nullableRatingStatsAtToOneAdapter.toJson(writer, value_.ratingStats)
        writer.name("customerAttraction")
        nullableCustomerProductAttractionAtToOneAdapter.toJson(writer, value_.customerAttraction)
        writer.name("attendedForeignAgents")
        nullableAttendedForeignAgentsAtToOneAdapter.toJson(writer, value_.attendedForeignAgents)
        writer.name("productStats")
        nullableProductStatsDtoAtToOneAdapter.toJson(writer, value_.productStats)
        // Closes the object opened at beginObject. If it is skipped, the writer is left inside an
        // unfinished object.
        writer.endObject()
    }

    /**
     * Produces the fixed text GeneratedJsonAdapter(ProductDto), whatever the adapter's state.
     */
    override fun toString(): String {
        val builder = StringBuilder(32)
        builder.append("GeneratedJsonAdapter(").append("ProductDto").append(')')
        return builder.toString()
    }
}
