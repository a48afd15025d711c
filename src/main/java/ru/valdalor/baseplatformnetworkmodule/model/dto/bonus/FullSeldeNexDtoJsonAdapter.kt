/*
 * Reads and writes FullSeldeNexDto as a JSON object with the keys card and levels, handing each
 * value to a field adapter taken from Moshi at construction. fromJson records in a bit mask which
 * keys appeared. If any key is missing, it builds the object through the reflective
 * default-arguments constructor so the declared defaults apply.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FullSeldeNexDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullSeldeNexDto>() {
    /**
     * selectName returns 0 for card, 1 for levels and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card", "levels")

    private val nullableSeldeNexDtoAdapter: JsonAdapter<SeldeNexDto?> =
            moshi.adapter(SeldeNexDto::class.java, emptySet(), "card")

    private val nullableListOfSeldeNexLevelAdapter: JsonAdapter<List<SeldeNexLevel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SeldeNexLevel::class.java), emptySet(), "levels")

    @Volatile
    private var constructorRef: Constructor<FullSeldeNexDto>? = null

    override fun fromJson(reader: JsonReader): FullSeldeNexDto {
        var card: SeldeNexDto? = null
        var levels: List<SeldeNexLevel>? = null
        // Set bits mark missing fields, with bit 0 for card and bit 1 for levels; reading a key
        // clears its bit, even when the value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    card  = nullableSeldeNexDtoAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    levels  = nullableListOfSeldeNexLevelAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 gives -4, so both keys were read and no defaults are needed.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return FullSeldeNexDto(
                card = card,
                levels = levels
            )
        }
        // If only card is present, mask0 is -2; its set bit 1 makes the constructor use the
        // default for levels, and the trailing null fills the marker parameter.
        val localConstructor: Constructor<FullSeldeNexDto> = this.constructorRef ?:
                FullSeldeNexDto::class.java.getDeclaredConstructor(SeldeNexDto::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            card,
            levels,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FullSeldeNexDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        nullableSeldeNexDtoAdapter.toJson(writer, value_.card)
        writer.name("levels")
        nullableListOfSeldeNexLevelAdapter.toJson(writer, value_.levels)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FullSeldeNexDto").append(')')
    }
}
