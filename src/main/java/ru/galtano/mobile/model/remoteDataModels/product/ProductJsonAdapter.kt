/*
 * Converts Product objects to and from JSON with Moshi by handing each property to a Moshi adapter
 * that is looked up once in the constructor. Some of those adapters are chosen by qualifier
 * annotations from the jsonapi package. Reading walks the object's keys through a fixed option
 * table and stores each value in a local. It also clears a bit in one of two masks for every
 * defaulted parameter whose key appeared. When every defaulted key was seen, the Product
 * constructor is called directly; otherwise a reflectively found defaults constructor gets the
 * masks so Product fills in the missing values, and writing emits all properties in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import jsonapi.Id
import jsonapi.RelationshipsObject
import jsonapi.ToMany
import jsonapi.ToOne
import jsonapi.Type

import kotlin.jvm.internal.DefaultConstructorMarker

import java.lang.reflect.Constructor

import ru.galtano.mobile.model.remoteDataModels.catalog.CatalogCategoryDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoProduct
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttraction
import ru.galtano.mobile.model.remoteDataModels.product.attraction.RatingStats

import xz.b_2

/**
 * Holds one adapter per distinct value type or qualifier, all resolved from the given Moshi
 * instance at construction, so one instance can then read and write any number of Product objects
 * without further lookups.
 */
public class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * The index order here is the contract for fromJson: selectName returns a matched key's
     * position, so "code" is 2, "type" is 27 and "customerAttraction" is 38. These indices also
     * equal constructor parameter positions and mask bits, so inserting or reordering a name
     * shifts every case label and bit after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "jsonApiType",
        "code", "name", "weight", "isPreOrder", "isAvailable", "isRetailOnlyAvailable", "isBestseller",
        "isNovelty", "isPromoDisabled", "isBestPrice", "isCertificate", "isDemandPrint",
        "isBuyOnlyPrePaid", "isRrc", "amount", "picture", "quantity", "discountPercent",
        "lastReleaseDate", "preOrderReleaseDate", "preOrderDate", "guid", "nomcode", "isbn",
        "ageLimit", "type", "isAdult", "relationships", "author", "series", "description",
        "publishingHouse", "orsProduct", "category", "pictures", "ratingStats",
        "customerAttraction")

    /**
     * Qualified with Id, so Moshi returns whatever adapter is registered for that annotation
     * rather than its plain String adapter; the Type, RelationshipsObject, ToOne and ToMany fields
     * below are resolved the same way.
     */
    private val nullableStringAtIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(Id()), "id")

    private val nullableStringAtTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(Type()), "jsonApiType")

    /**
     * A single unqualified String adapter serves code, name, discountPercent, guid, nomcode, isbn
     * and the "type" key; the "code" argument is only the label passed with this lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Asks for the boxed Integer type so JSON null can become a null weight, quantity or ageLimit
     * instead of failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "weight")

    /**
     * Boxed Boolean for the same reason; every Boolean flag, isAdult included, reads and writes
     * through this one instance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPreOrder")

    private val nullableAmountAdapter: JsonAdapter<Product.Amount?> =
        moshi.adapter(Product.Amount::class.java, emptySet(), "amount")

    private val nullablePictureDtoAdapter: JsonAdapter<PictureDto?> =
        moshi.adapter(PictureDto::class.java, emptySet(), "picture")

    /**
     * Shared by lastReleaseDate, preOrderReleaseDate and preOrderDate, all typed b_2; their JSON
     * form is whatever the adapter Moshi resolves for b_2 produces.
     */
    private val nullableDateTimeAdapter: JsonAdapter<b_2?> =
        moshi.adapter(b_2::class.java, emptySet(), "lastReleaseDate")

    /**
     * relationships has no constructor default, so fromJson clears no mask bit for it and bit 29
     * of mask0 stays set.
     */
    private val nullableRelationshipsAtRelationshipsObjectAdapter: JsonAdapter<im.k_2?> =
        moshi.adapter(im.k_2::class.java,
            setOf(RelationshipsObject()), "relationships")

    /**
     * The qualifier carries the name "author" to the adapter Moshi finds for ToMany lists; like
     * relationships, author has no default and so its bit 30 never clears.
     */
    private val nullableListOfAuthorAtToManyAdapter: JsonAdapter<List<Author>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java),
            setOf(ToMany("author")), "author")

    /**
     * Same shape as author, but series has a constructor default, tracked by bit 31 of mask0.
     */
    private val nullableListOfSeriesAtToManyAdapter: JsonAdapter<List<Series>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Series::class.java),
            setOf(ToMany("series")), "series")

    /**
     * description has no default, which is why bit 0 of mask1 stays set in every read.
     */
    private val nullableDescriptionAtToOneAdapter: JsonAdapter<Description?> =
        moshi.adapter(Description::class.java, setOf(ToOne("description")),
            "description")

    /**
     * publishingHouse is the only parameter past index 31 with a default, tracked by bit 1 of
     * mask1.
     */
    private val nullablePublishingHouseAtToOneAdapter: JsonAdapter<PublishingHouse?> =
        moshi.adapter(PublishingHouse::class.java,
            setOf(ToOne("publishingHouse")), "publishingHouse")

    private val nullableOrsProductAtToOneAdapter: JsonAdapter<OrsProduct?> =
        moshi.adapter(OrsProduct::class.java, setOf(ToOne("orsProduct")),
            "orsProduct")

    private val nullableCatalogCategoryDtoAtToOneAdapter: JsonAdapter<CatalogCategoryDto?> =
        moshi.adapter(CatalogCategoryDto::class.java, setOf(ToOne("category")),
            "category")

    /**
     * The qualifier name "productImage" differs from the JSON key "pictures"; fromJson and toJson
     * match only on the key, while the qualifier name goes only to the resolved adapter.
     */
    private val nullableListOfPictureDtoProductAtToManyAdapter: JsonAdapter<List<PictureDtoProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PictureDtoProduct::class.java),
            setOf(ToMany("productImage")), "pictures")

    private val nullableRatingStatsAtToOneAdapter: JsonAdapter<RatingStats?> =
        moshi.adapter(RatingStats::class.java, setOf(ToOne("ratingStats")),
            "ratingStats")

    /**
     * As with pictures, the qualifier name "customerProductAttraction" is not the JSON key
     * "customerAttraction" that this adapter is read and written under.
     */
    private val nullableCustomerProductAttractionAtToOneAdapter:
            JsonAdapter<CustomerProductAttraction?> =
        moshi.adapter(CustomerProductAttraction::class.java,
            setOf(ToOne("customerProductAttraction")), "customerAttraction")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The capacity 29 is the exact length of "GeneratedJsonAdapter(Product)": 21 characters of
     * prefix with its parenthesis, 7 for Product, 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    /**
     * Reads one JSON object into a Product. A repeated key keeps its last value, and a key whose
     * adapter yields null still clears its mask bit, so Product receives an explicit null rather
     * than its default.
     */
    override fun fromJson(reader: JsonReader): Product {
        var `id`: String? = null
        var `jsonApiType`: String? = null
        var `code`: String? = null
        var `name`: String? = null
        var `weight`: Int? = null
        var `isPreOrder`: Boolean? = null
        var `isAvailable`: Boolean? = null
        var `isRetailOnlyAvailable`: Boolean? = null
        var `isBestseller`: Boolean? = null
        var `isNovelty`: Boolean? = null
        var `isPromoDisabled`: Boolean? = null
        var `isBestPrice`: Boolean? = null
        var `isCertificate`: Boolean? = null
        var `isDemandPrint`: Boolean? = null
        var `isBuyOnlyPrePaid`: Boolean? = null
        var `isRrc`: Boolean? = null
        var `amount`: Product.Amount? = null
        var `picture`: PictureDto? = null
        var `quantity`: Int? = null
        var `discountPercent`: String? = null
        var `lastReleaseDate`: b_2? = null
        var `preOrderReleaseDate`: b_2? = null
        var `preOrderDate`: b_2? = null
        var `guid`: String? = null
        var `nomcode`: String? = null
        var `isbn`: String? = null
        var `ageLimit`: Int? = null
        var `goodsType`: String? = null
        var `isAdult`: Boolean? = null
        var `relationships`: im.k_2? = null
        var `author`: List<Author>? = null
        var `series`: List<Series>? = null
        var `description`: Description? = null
        var `publishingHouse`: PublishingHouse? = null
        var `orsProduct`: OrsProduct? = null
        var `category`: CatalogCategoryDto? = null
        var `pictures`: List<PictureDtoProduct>? = null
        var `ratingStats`: RatingStats? = null
        var `customerAttraction`: CustomerProductAttraction? = null
        // Set bits mark parameters that were absent and take their default values
        var mask0 = -1
        // Same scheme for parameters 32 and up, using bit index minus 32: publishingHouse at index
        // 33 owns bit 1.
        var mask1 = -1
        // Throws if the next token is not an object start; reader errors are not caught here and
        // reach the caller.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index when it matches an entry in
            // options; on no match it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unread name and its value must be skipped to keep the reader
                    // aligned; unknown keys are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                // id and jsonApiType have no constructor defaults, so reading them clears nothing
                // and bits 0 and 1 stay set.
                0 -> `id` = nullableStringAtIdAdapter.fromJson(reader)
                1 -> `jsonApiType` = nullableStringAtTypeAdapter.fromJson(reader)
                2 -> {
                    `code` = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, the position of code: -1 and 0xfffffffb keeps every bit but
                    // bit 2, and each case below clears the bit equal to its own index.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    `name` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    `weight` = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    `isPreOrder` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    `isAvailable` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    `isRetailOnlyAvailable` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    `isBestseller` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    `isNovelty` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    `isPromoDisabled` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    `isBestPrice` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    `isCertificate` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    `isDemandPrint` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    `isBuyOnlyPrePaid` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    `isRrc` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    `amount` = nullableAmountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    `picture` = nullablePictureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    `quantity` = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    `discountPercent` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    `lastReleaseDate` = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    `preOrderReleaseDate` = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    `preOrderDate` = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    `guid` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    `nomcode` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    `isbn` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    `ageLimit` = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    `goodsType` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    `isAdult` = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> `relationships` =
                    nullableRelationshipsAtRelationshipsObjectAdapter.fromJson(reader)
                30 -> `author` = nullableListOfAuthorAtToManyAdapter.fromJson(reader)
                31 -> {
                    `series` = nullableListOfSeriesAtToManyAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so the mask is written as the positive Int literal
                    // 0x7fffffff and needs no toInt conversion.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> `description` = nullableDescriptionAtToOneAdapter.fromJson(reader)
                33 -> {
                    `publishingHouse` = nullablePublishingHouseAtToOneAdapter.fromJson(reader)
                    // Index 33 lands in mask1, and 0xfffffffd clears bit 1 (33 minus 32).
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> `orsProduct` = nullableOrsProductAtToOneAdapter.fromJson(reader)
                35 -> `category` = nullableCatalogCategoryDtoAtToOneAdapter.fromJson(reader)
                36 -> `pictures` = nullableListOfPictureDtoProductAtToManyAdapter.fromJson(reader)
                37 -> `ratingStats` = nullableRatingStatsAtToOneAdapter.fromJson(reader)
                38 -> `customerAttraction` =
                    nullableCustomerProductAttractionAtToOneAdapter.fromJson(reader)
                else -> Unit
            }
        }
        // Consumes the closing brace so the reader sits just past this object for whatever the
        // caller reads next.
        reader.endObject()
        // Fast path only when every defaulted parameter was present: mask0 then keeps just bits 0,
        // 1, 29 and 30 (0x60000003), and mask1 has lost only bit 1. A payload lacking "isbn", for
        // example, leaves bit 25 set, so mask0 differs and the reflective path below runs.
        if (mask0 == 0x60000003 && mask1 == 0xfffffffd.toInt()) {
            // Every defaulted value was supplied, so the ordinary constructor gives the same
            // result as the masked one without any reflection.
            return Product(
                id = `id`,
                jsonApiType = `jsonApiType`,
                code = `code`,
                name = `name`,
                weight = `weight`,
                isPreOrder = `isPreOrder`,
                isAvailable = `isAvailable`,
                isRetailOnlyAvailable = `isRetailOnlyAvailable`,
                isBestseller = `isBestseller`,
                isNovelty = `isNovelty`,
                isPromoDisabled = `isPromoDisabled`,
                isBestPrice = `isBestPrice`,
                isCertificate = `isCertificate`,
                isDemandPrint = `isDemandPrint`,
                isBuyOnlyPrePaid = `isBuyOnlyPrePaid`,
                isRrc = `isRrc`,
                amount = `amount`,
                picture = `picture`,
                quantity = `quantity`,
                discountPercent = `discountPercent`,
                lastReleaseDate = `lastReleaseDate`,
                preOrderReleaseDate = `preOrderReleaseDate`,
                preOrderDate = `preOrderDate`,
                guid = `guid`,
                nomcode = `nomcode`,
                isbn = `isbn`,
                ageLimit = `ageLimit`,
                _goodsType = `goodsType`,
                isAdult = `isAdult`,
                relationships = `relationships`,
                author = `author`,
                series = `series`,
                description = `description`,
                publishingHouse = `publishingHouse`,
                orsProduct = `orsProduct`,
                category = `category`,
                pictures = `pictures`,
                ratingStats = `ratingStats`,
                customerAttraction = `customerAttraction`
            )
        }
        // Finds Kotlin's defaults constructor: the 39 property types in parameter order, then one
        // primitive int per 32 parameters (two here) and a DefaultConstructorMarker. Any change to
        // Product's parameter list or types must be mirrored here, or getDeclaredConstructor
        // throws NoSuchMethodException.
        val localConstructor: Constructor<Product> = this.constructorRef
            ?: Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Product.Amount::class.java, PictureDto::class.java,
                Int::class.javaObjectType, String::class.java, b_2::class.java, b_2::class.java,
                b_2::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                im.k_2::class.java, List::class.java, List::class.java, Description::class.java,
                PublishingHouse::class.java, OrsProduct::class.java, CatalogCategoryDto::class.java,
                List::class.java, RatingStats::class.java, CustomerProductAttraction::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
        // For each set mask bit, the constructor ignores the passed argument and uses that
        // property's default, so locals left null for absent keys never reach Product; the
        // trailing null fills the marker slot. Exceptions thrown inside Product's constructor
        // arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(`id`,
            `jsonApiType`,
            `code`,
            `name`,
            `weight`,
            `isPreOrder`,
            `isAvailable`,
            `isRetailOnlyAvailable`,
            `isBestseller`,
            `isNovelty`,
            `isPromoDisabled`,
            `isBestPrice`,
            `isCertificate`,
            `isDemandPrint`,
            `isBuyOnlyPrePaid`,
            `isRrc`,
            `amount`,
            `picture`,
            `quantity`,
            `discountPercent`,
            `lastReleaseDate`,
            `preOrderReleaseDate`,
            `preOrderDate`,
            `guid`,
            `nomcode`,
            `isbn`,
            `ageLimit`,
            `goodsType`,
            `isAdult`,
            `relationships`,
            `author`,
            `series`,
            `description`,
            `publishingHouse`,
            `orsProduct`,
            `category`,
            `pictures`,
            `ratingStats`,
            `customerAttraction`,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes a non-null Product as one JSON object in the same key order as options, naming every
     * property even when its value is null; whether null entries appear in the output is up to the
     * adapters and the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        // Handling of a null Product is left to nullSafe(), which wraps this adapter and deals
        // with null before delegating.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        // The "type" key is written from _goodsType, mirroring fromJson, which reads option 27
        // into goodsType; it is separate from "jsonApiType", which goes through the Type-qualified
        // adapter.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_._goodsType)
        writer.name("isAdult")
        nullableBooleanAdapter.toJson(writer, value_.isAdult)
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
        writer.name("category")
        nullableCatalogCategoryDtoAtToOneAdapter.toJson(writer, value_.category)
        writer.name("pictures")
        nullableListOfPictureDtoProductAtToManyAdapter.toJson(writer, value_.pictures)
        writer.name("ratingStats")
        nullableRatingStatsAtToOneAdapter.toJson(writer, value_.ratingStats)
        writer.name("customerAttraction")
        nullableCustomerProductAttractionAtToOneAdapter.toJson(writer, value_.customerAttraction)
        // Each name above is immediately followed by its value, as JsonWriter requires before the
        // object can be closed.
        writer.endObject()
    }
}
