/*
 * Reads and writes FullSeldeNexDtoJsonApiWannabe as a JSON object whose only key, data, is passed
 * to the FullSeldeNexDto adapter obtained from Moshi, so nested card and levels parsing happens
 * there. Unknown keys are skipped, and a one-bit mask decides between the direct constructor and
 * the reflective default-arguments one.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FullSeldeNexDtoJsonApiWannabeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullSeldeNexDtoJsonApiWannabe>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableFullSeldeNexDtoAdapter: JsonAdapter<FullSeldeNexDto?> =
            moshi.adapter(FullSeldeNexDto::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<FullSeldeNexDtoJsonApiWannabe>? = null

    override fun fromJson(reader: JsonReader): FullSeldeNexDtoJsonApiWannabe {
        var data: FullSeldeNexDto? = null
        // Bit 0 stays set while data is missing; reading the key, even as null, clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableFullSeldeNexDtoAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -1 and -2 gives -2, meaning data was read; an object without data leaves -1 and takes
        // the reflective path below.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return FullSeldeNexDtoJsonApiWannabe(
                data = data
            )
        }
        // Looked up once and cached; the parameters are the field, the mask and the marker, which
        // is passed as null.
        val localConstructor: Constructor<FullSeldeNexDtoJsonApiWannabe> =
                this.constructorRef ?:
                FullSeldeNexDtoJsonApiWannabe::class.java.getDeclaredConstructor(FullSeldeNexDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FullSeldeNexDtoJsonApiWannabe?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableFullSeldeNexDtoAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Returns a fixed label; 52 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("FullSeldeNexDtoJsonApiWannabe").append(')')
    }
}
