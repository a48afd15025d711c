/*
 * Converts PropertiesDto to and from a JSON object of 33 named keys using Moshi. When reading,
 * each key is matched to its position in the options table. Its value is decoded by one of six
 * shared delegate adapters, and the key is recorded as seen by clearing a bit in one of two masks.
 * Once the object ends, the masks decide whether to call the primary constructor or a
 * defaults-aware constructor looked up by reflection and cached. Writing goes the other way,
 * emitting every property in the same fixed order through the same delegates.
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoPromo

/**
 * Gets all its delegate adapters from the Moshi instance passed in, so custom adapters registered
 * there for these types are used here too.
 */
class PropertiesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PropertiesDto>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns the position of a
     * matched name, and each position picks the branch and mask bit for one property, so adding or
     * reordering a name means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selectionId",
        "condition",
        "howToUse",
        "delivery",
        "region",
        "discountType",
        "discountId",
        "actionCategoriesId",
        "actionAuthorsId",
        "isShowReaderChoose",
        "isShowNew",
        "isShowBest",
        "isSendPromocode",
        "coupon",
        "tags",
        "emailPicture",
        "nameMobile",
        "bannerMobilePicture",
        "isHighlight",
        "highlightId",
        "highlightTheme",
        "highlightTermTitle",
        "highlightTermPreviewText",
        "highlightBannerDesktop",
        "highlightBannerMobile",
        "highlightBannerUrl",
        "highlightButtonText",
        "highlightButtonUrl",
        "highlightPromocode",
        "type",
        "bannerConditionsPicture",
        "highlightPromocodeDesktop",
        "mobileImg"
    )



    /**
     * The third argument is only a field name attached to this delegate; the same adapter decodes
     * every Int? property, not just selectionId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "selectionId"
    )

    /**
     * Shared by every String? property; a JSON null decodes to null rather than failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "condition"
    )

    /**
     * MutableList::class.java resolves to java.util.List, so this asks Moshi for a List<Integer>
     * adapter, used by both id-list properties.
     */
    private val nullableListOfIntAdapter =
        moshi.adapter<List<Int>?>(Types.newParameterizedType(
            MutableList::class.java,
            Int::class.javaObjectType
        ), emptySet(), "actionCategoriesId")


    /**
     * Boxed Boolean type so a JSON null can come back as null instead of being rejected as a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isShowReaderChoose"
    )

    /**
     * Serves tags, highlightPromocode and highlightPromocodeDesktop.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "tags"
    )

    /**
     * Used for all six PictureDtoPromo properties, so picture decoding is whatever adapter Moshi
     * supplies for that type.
     */
    private val nullablePictureDtoPromoAdapter: JsonAdapter<PictureDtoPromo?> = moshi.adapter(
        PictureDtoPromo::class.java, emptySet(),
        "emailPicture"
    )

    @Volatile
    private var constructorRef: Constructor<PropertiesDto>? = null

    /**
     * Reads one JSON object, skipping unknown keys, and throws if the reader's next token is not
     * an object. A key that is present with a JSON null still clears its bit, so an explicit null
     * replaces the property's default, while a missing key keeps the default.
     */
    override fun fromJson(reader: JsonReader): PropertiesDto {
        // Each property read clears its bit; any bit left set means the defaults constructor is needed
        var mask0 = -0x1
        // Only bit 0 of this second mask is used, for the 33rd property mobileImg; the other 31
        // bits stay set.
        var mask1 = -0x1
        var selectionId: Int? = null
        var condition: String? = null
        var howToUse: String? = null
        var delivery: String? = null
        var region: String? = null
        var discountType: String? = null
        var discountId: Int? = null
        var actionCategoriesId: List<Int>? = null
        var actionAuthorsId: List<Int>? = null
        var isShowReaderChoose: Boolean? = null
        var isShowNew: Boolean? = null
        var isShowBest: Boolean? = null
        var isSendPromocode: Boolean? = null
        var coupon: String? = null
        var tags: List<String>? = null
        var emailPicture: PictureDtoPromo? = null
        var nameMobile: String? = null
        var bannerMobilePicture : PictureDtoPromo? = null
        var isHighlight: Boolean? = null
        var highlightId: String? = null
        var highlightTheme: String? = null
        var highlightTermTitle: String? = null
        var highlightTermPreviewText: String? = null
        var highlightBannerDesktop: PictureDtoPromo? = null
        var highlightBannerMobile: PictureDtoPromo? = null
        var highlightBannerUrl: String? = null
        var highlightButtonText: String? = null
        var highlightButtonUrl: String? = null
        var highlightPromocode: List<String>? = null
        var type: String? = null
        var bannerConditionsPicture: PictureDtoPromo? = null
        var highlightPromocodeDesktop: List<String>? = null
        var mobileImg : PictureDtoPromo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that appears twice is decoded twice, and the later value wins; its bit is
            // already clear, so the masks are unaffected.
            when (reader.selectName(options)) {
                // 1.toInt().inv() is -2, clearing bit 0 of mask0 just as the plain literals below
                // clear higher bits.
                0 -> { selectionId = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 1.toInt().inv() }
                1 -> { condition = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2.inv() }
                2 -> { howToUse = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
                3 -> { delivery = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8.inv() }
                // Example: for an object holding only "region", this clears bit 4 (value 16),
                // leaving mask0 = -17 and mask1 = -1. The check after the loop then fails, so the
                // defaults constructor fills in every other property.
                4 -> { region = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 16.inv() }
                5 -> { discountType = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 32.inv() }
                6 -> { discountId = nullableIntAdapter.fromJson(reader); mask0 = mask0 and 64.inv() }
                7 -> { actionCategoriesId = nullableListOfIntAdapter.fromJson(reader); mask0 = mask0 and 128.inv() }
                8 -> { actionAuthorsId = nullableListOfIntAdapter.fromJson(reader); mask0 = mask0 and 256.inv() }
                9 -> { isShowReaderChoose = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 512.inv() }
                10 -> { isShowNew = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 1024.inv() }
                11 -> { isShowBest = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 2048.inv() }
                12 -> { isSendPromocode = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 4096.inv() }
                13 -> { coupon = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 8192.inv() }
                14 -> { tags = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 16384.inv() }
                15 -> { emailPicture = nullablePictureDtoPromoAdapter.fromJson(reader); mask0 = mask0 and 32768.inv() }
                16 -> { nameMobile = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 65536.inv() }
                17 -> { bannerMobilePicture = nullablePictureDtoPromoAdapter.fromJson(reader); mask0 = mask0 and 131072.inv() }
                18 -> { isHighlight = nullableBooleanAdapter.fromJson(reader); mask0 = mask0 and 262144.inv() }
                19 -> { highlightId = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 524288.inv() }
                20 -> { highlightTheme = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 1048576.inv() }
                21 -> { highlightTermTitle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 2097152.inv() }
                22 -> { highlightTermPreviewText = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 4194304.inv() }
                23 -> { highlightBannerDesktop = nullablePictureDtoPromoAdapter.fromJson(reader); mask0 = mask0 and 8388608.inv() }
                24 -> { highlightBannerMobile = nullablePictureDtoPromoAdapter.fromJson(reader); mask0 = mask0 and 16777216.inv() }
                25 -> { highlightBannerUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 33554432.inv() }
                26 -> { highlightButtonText = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 67108864.inv() }
                27 -> { highlightButtonUrl = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 134217728.inv() }
                28 -> { highlightPromocode = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 268435456.inv() }
                29 -> { type = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 536870912.inv() }
                30 -> { bannerConditionsPicture = nullablePictureDtoPromoAdapter.fromJson(reader); mask0 = mask0 and 1073741824.inv() }
                // 0x7FFFFFFF equals (1 shl 31).inv(), clearing the sign bit (bit 31); the earlier
                // branches use positive literals and so cannot reach that bit.
                31 -> { highlightPromocodeDesktop = nullableListOfStringAdapter.fromJson(reader); mask0 = mask0 and 0x7FFFFFFF }
                // The 32 bits of mask0 are all used by then, so the 33rd key moves on to bit 0 of
                // mask1.
                32 -> { mobileImg = nullablePictureDtoPromoAdapter.fromJson(reader); mask1 = mask1 and 1.inv() }
                
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Throws if the object is not closed here, so a truncated document fails instead of
        // producing a partial value.
        reader.endObject()
        // Both tests hold only when all 33 keys were seen: mask0 has every bit cleared, and mask1
        // is -1 with just bit 0 cleared, which is -2.
        if (mask0 == 0 && mask1 == -2) {
            // Every property came from the JSON, so the primary constructor is called directly,
            // with no reflection and no defaults.
            return PropertiesDto(
                selectionId = selectionId,
                condition = condition,
                howToUse = howToUse,
                delivery = delivery,
                region = region,
                discountType = discountType,
                discountId = discountId,
                actionCategoriesId = actionCategoriesId,
                actionAuthorsId = actionAuthorsId,
                isShowReaderChoose = isShowReaderChoose,
                isShowNew = isShowNew,
                isShowBest = isShowBest,
                isSendPromocode = isSendPromocode,
                coupon = coupon,
                tags = tags,
                emailPicture = emailPicture,
                nameMobile = nameMobile,
                bannerMobilePicture = bannerMobilePicture,
                isHighlight = isHighlight,
                highlightId = highlightId,
                highlightTheme = highlightTheme,
                highlightTermTitle = highlightTermTitle,
                highlightTermPreviewText = highlightTermPreviewText,
                highlightBannerDesktop = highlightBannerDesktop,
                highlightBannerMobile = highlightBannerMobile,
                highlightBannerUrl = highlightBannerUrl,
                highlightButtonText = highlightButtonText,
                highlightButtonUrl = highlightButtonUrl,
                highlightPromocode = highlightPromocode,
                type  = type,
                bannerConditionsPicture = bannerConditionsPicture,
                highlightPromocodeDesktop = highlightPromocodeDesktop,
                mobileImg = mobileImg,
            )
        } else {
            // The parameter types must line up exactly with the declared constructor: 33 property
            // types in declaration order, then two primitive ints for the masks, then the marker
            // class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            val constructor = constructorRef ?: PropertiesDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                MutableList::class.java, MutableList::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, MutableList::class.java,
                PictureDtoPromo::class.java,
                String::class.java,
                PictureDtoPromo::class.java,
                Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java,
                String::class.java, PictureDtoPromo::class.java, PictureDtoPromo::class.java,
                String::class.java, String::class.java, String::class.java,
                MutableList::class.java, String::class.java, PictureDtoPromo::class.java,
                MutableList::class.java,
                PictureDtoPromo::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Two threads can reach this at the same time before the cache is filled; each
                // looks up and stores the same constructor.
                constructorRef = it
            }
            // Set bits in mask0 and mask1 tell the constructor to use the declared default for
            // that parameter and ignore the value passed here. The final null fills the marker
            // slot.
            return constructor.newInstance(
                selectionId,
                condition,
                howToUse,
                delivery,
                region,
                discountType,
                discountId,
                actionCategoriesId,
                actionAuthorsId,
                isShowReaderChoose,
                isShowNew,
                isShowBest,
                isSendPromocode,
                coupon,
                tags,
                emailPicture,
                nameMobile,
                bannerMobilePicture,
                isHighlight,
                highlightId,
                highlightTheme,
                highlightTermTitle,
                highlightTermPreviewText,
                highlightBannerDesktop,
                highlightBannerMobile,
                highlightBannerUrl,
                highlightButtonText,
                highlightButtonUrl,
                highlightPromocode,
                type,
                bannerConditionsPicture,
                highlightPromocodeDesktop,
                mobileImg,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Write-side counterpart of fromJson: it rejects a null top-level value and opens a single
     * object that holds all 33 properties.
     */
    override fun toJson(writer: JsonWriter, value_: PropertiesDto?) {
        if (value_ == null) {
            // A plain adapter refuses null; .nullSafe() wraps it so a null value is written as
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its property is null. With Moshi, whether such a
        // name/null pair appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("selectionId")
        nullableIntAdapter.toJson(writer, value_.selectionId)

        writer.name("condition")
        nullableStringAdapter.toJson(writer, value_.condition)

        writer.name("howToUse")
        nullableStringAdapter.toJson(writer, value_.howToUse)

        writer.name("delivery")
        nullableStringAdapter.toJson(writer, value_.delivery)

        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)

        writer.name("discountType")
        nullableStringAdapter.toJson(writer, value_.discountType)

        writer.name("discountId")
        nullableIntAdapter.toJson(writer, value_.discountId)

        writer.name("actionCategoriesId")
        nullableListOfIntAdapter.toJson(writer, value_.actionCategoriesId)

        writer.name("actionAuthorsId")
        nullableListOfIntAdapter.toJson(writer, value_.actionAuthorsId)

        writer.name("isShowReaderChoose")
        nullableBooleanAdapter.toJson(writer, value_.isShowReaderChoose)

        writer.name("isShowNew")
        nullableBooleanAdapter.toJson(writer, value_.isShowNew)

        writer.name("isShowBest")
        nullableBooleanAdapter.toJson(writer, value_.isShowBest)

        writer.name("isSendPromocode")
        nullableBooleanAdapter.toJson(writer, value_.isSendPromocode)

        writer.name("coupon")
        nullableStringAdapter.toJson(writer, value_.coupon)

        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)

        writer.name("emailPicture")
        nullablePictureDtoPromoAdapter.toJson(writer, value_.emailPicture)

        writer.name("nameMobile")
        nullableStringAdapter.toJson(writer, value_.nameMobile)

        writer.name("bannerMobilePicture")
        nullablePictureDtoPromoAdapter.toJson(writer, value_.bannerMobilePicture)

        writer.name("isHighlight")
        nullableBooleanAdapter.toJson(writer, value_.isHighlight)

        writer.name("highlightId")
        nullableStringAdapter.toJson(writer, value_.highlightId)

        writer.name("highlightTheme")
        nullableStringAdapter.toJson(writer, value_.highlightTheme)

        writer.name("highlightTermTitle")
        nullableStringAdapter.toJson(writer, value_.highlightTermTitle)

        writer.name("highlightTermPreviewText")
        nullableStringAdapter.toJson(writer, value_.highlightTermPreviewText)

        writer.name("highlightBannerDesktop")
        nullablePictureDtoPromoAdapter.toJson(writer, value_.highlightBannerDesktop)

        writer.name("highlightBannerMobile")
        nullablePictureDtoPromoAdapter.toJson(writer, value_.highlightBannerMobile)

        writer.name("highlightBannerUrl")
        nullableStringAdapter.toJson(writer, value_.highlightBannerUrl)

        writer.name("highlightButtonText")
        nullableStringAdapter.toJson(writer, value_.highlightButtonText)

        writer.name("highlightButtonUrl")
        nullableStringAdapter.toJson(writer, value_.highlightButtonUrl)

        writer.name("highlightPromocode")
        nullableListOfStringAdapter.toJson(writer, value_.highlightPromocode)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("bannerConditionsPicture")
        nullablePictureDtoPromoAdapter.toJson(writer, value_.bannerConditionsPicture)

        writer.name("highlightPromocodeDesktop")
        nullableListOfStringAdapter.toJson(writer, value_.highlightPromocodeDesktop)

        writer.name("mobileImg")
        // The names and their order match the options table, so output from this method can be
        // read back by fromJson.
        nullablePictureDtoPromoAdapter.toJson(writer, value_.mobileImg)
        
        // The object is closed only after all 33 properties are written; an exception from a
        // delegate leaves it open in the writer.
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of "GeneratedJsonAdapter(PropertiesDto)": 21 + 13 +
     * 1 characters.
     */
    override fun toString() =
        buildString(35) { append("GeneratedJsonAdapter(").append("PropertiesDto").append(')') }
}
