/*
 * Reads and writes PlatformFilterRangeValueDto as a JSON object with four nullable integer keys,
 * all decoded through one shared Int adapter. fromJson records in mask0 which keys appeared. When
 * all four were present it calls the constructor directly; otherwise it goes through a cached
 * reflective constructor that receives the mask. toJson writes the four keys back in the same
 * order.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PlatformFilterRangeValueDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformFilterRangeValueDto>() {

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PlatformFilterRangeValueDto"})"

    /**
     * Position n in this list selects branch n in fromJson, which clears bit n of mask0.
     */
    private val options = JsonReader.Options.of(
        "minValue",
        "maxValue",
        "appliedMinValue",
        "appliedMaxValue",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "min")
    @Volatile private var constructorRef: Constructor<PlatformFilterRangeValueDto>? = null

    override fun fromJson(reader: JsonReader):  PlatformFilterRangeValueDto {
        var mask0 = -1
        var min: Int? = null
        var max: Int? = null
        var currentMin: Int? = null
        var currentMax: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    min = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    max = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    currentMin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    currentMax = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0x0000000F.inv() is -1 with the low four bits cleared, which means every key was read.
        // Example: {"minValue":0,"maxValue":100} leaves mask0 at 0xFFFFFFFC, so the else branch
        // runs with bits 2 and 3 still set, and currentMin and currentMax take their declared
        // defaults, which are null.
        if (mask0 == 0x0000000F.inv()) {
            return PlatformFilterRangeValueDto(
                min = min,
                max = max,
                currentMin = currentMin,
                currentMax = currentMax,
            )
        } else {
            // The constructor taking four values, an int mask and the default marker is looked up
            // once and stored in constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: PlatformFilterRangeValueDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                min,
                max,
                currentMin,
                currentMax,
                mask0,
                null)
        }
    }

    /**
     * A null DTO throws rather than writing null; wrap the adapter with nullSafe() for nullable
     * output.
     */
    override fun toJson(writer: JsonOutputWriter, value_: PlatformFilterRangeValueDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("minValue")
        nullableIntAdapter.toJson(writer, value_.min)

        writer.name("maxValue")
        nullableIntAdapter.toJson(writer, value_.max)

        writer.name("appliedMinValue")
        nullableIntAdapter.toJson(writer, value_.currentMin)

        writer.name("appliedMaxValue")
        nullableIntAdapter.toJson(writer, value_.currentMax)

        writer.endObject()
    }
}
