/*
 * Reads and writes PlatformFilterBoolValueDto as a JSON object with twelve nullable keys, decoded
 * through three shared adapters, one each for String, Int and Long. fromJson matches each key by
 * index against options, stores the value in a local and clears one bit of mask0. That mask then
 * decides between a direct constructor call and a reflective constructor that receives the mask.
 * toJson writes the same twelve keys back in a fixed order. The keys id, address, latitude and
 * longitude map to the properties shopId, shopAddress, lat and long, so both methods must keep
 * that pairing.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PlatformFilterBoolValueDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformFilterBoolValueDto>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PlatformFilterBoolValueDto"})"

    /**
     * The position of each key here decides which when branch in fromJson handles it, and position
     * n clears bit n of mask0, so adding or reordering a key means changing both places.
     */
    private val options = JsonReader.Options.of(
        "title",
        "active",
        "checked",
        "count",
        "slug",
        "value",

        "id",
        "address",
        "iconPin",
        "latitude",
        "longitude",
        "providerPickpointId"

    )

    /**
     * One adapter per value type is shared by every key of that type; for example
     * nullableIntAdapter serves active, checked, count, id and providerPickpointId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "active")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "value")
    /**
     * Holds the constructor found by reflection after its first use, so later fallback calls skip
     * the lookup; volatile so a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PlatformFilterBoolValueDto>? = null

    override fun fromJson(reader: JsonReader): PlatformFilterBoolValueDto {
        // All bits start set and each key read clears its bit, so a bit still set at the end marks
        // a key absent from the JSON. A key present with an explicit null still clears its bit and
        // passes null rather than a default, and a repeated key overwrites the earlier value.
        var mask0 = -1
        var title: String? = null
        var active: Int? = null
        var checked: Int? = null
        var count: Int? = null
        var slug: String? = null
        var value_: Long? = null
        var id : Int ? = null
        var address : String ? = null
        var iconPin : String ? = null
        var latitude : String ? = null
        var longitude : String ? = null
        var providerPickpointId : Int ? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    active = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    checked = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    value_ = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    iconPin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    providerPickpointId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
            }
        }
        reader.endObject()
        // True only when all twelve keys were seen, since 0xFFFFF000 is -1 with its low twelve
        // bits cleared. Example: JSON with only title and slug leaves mask0 at 0xFFFFFFEE, with
        // bits 0 and 4 cleared, so the else branch runs.
        if (mask0 == 0xFFFFF000.toInt()) {
            return PlatformFilterBoolValueDto(
                title = title,
                active = active,
                checked = checked,
                count = count,
                slug = slug,
                value = value_,

                shopId = id,
                shopAddress = address,
                iconPin = iconPin,
                lat = latitude,
                long = longitude,
                providerPickpointId = providerPickpointId,


            )
        } else {
            // Looks up the constructor that takes the twelve values plus an int mask and Kotlin's
            // DefaultConstructorMarker. In that constructor, a set mask bit makes the matching
            // parameter take its declared default instead of the null passed here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: PlatformFilterBoolValueDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,

                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,


                Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )        .also { this.constructorRef = it }
            // Arguments follow the parameter order of the lookup above, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                title,
                active,
                checked,
                count,
                slug,
                value_,
                id,
                address,
                iconPin,
                latitude,
                longitude,
                providerPickpointId,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null DTO instead of writing null, so callers that want nullable output must wrap
     * this adapter with nullSafe(). Whether a null property appears as null or is dropped depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonOutputWriter, value_: PlatformFilterBoolValueDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("active")
        nullableIntAdapter.toJson(writer, value_.active)

        writer.name("checked")
        nullableIntAdapter.toJson(writer, value_.checked)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)

        writer.name("value")
        nullableLongAdapter.toJson(writer, value_.value)

        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.shopId)

        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.shopAddress)

        writer.name("iconPin")
        nullableStringAdapter.toJson(writer, value_.iconPin)

        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.lat)

        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.long)

        writer.name("providerPickpointId")
        nullableIntAdapter.toJson(writer, value_.providerPickpointId)


        writer.endObject()
    }
}
