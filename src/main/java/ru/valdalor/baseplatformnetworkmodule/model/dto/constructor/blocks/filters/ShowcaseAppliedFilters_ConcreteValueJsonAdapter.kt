/*
 * Maps ShowcaseAppliedFilters.ConcreteValue to and from a JSON object with the string keys id and
 * value. fromJson reads keys in any order and records each key it sees by clearing a bit in mask0.
 * It then builds the object either directly or through the reflected default-argument constructor,
 * whose reference is cached across calls.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ShowcaseAppliedFilters_ConcreteValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowcaseAppliedFilters.ConcreteValue>() {
    @Volatile
    private var constructorRef: Constructor<ShowcaseAppliedFilters.ConcreteValue>? = null

    /**
     * Index 0 is id and 1 is value; the branches and mask bits in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "value")

    /**
     * Shared by id and value, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ShowcaseAppliedFilters.ConcreteValue {
        var id: String? = null
        var value: String? = null
        // Each cleared bit marks a property read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown value whole, nested structures included, and leaves the
                    // mask untouched.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 and bit 1 of -1 leaves -4, so this path needs both keys. With only
        // "value" present the mask is -3 and the reflective path runs.
        if (mask0 == -4) {
            return ShowcaseAppliedFilters.ConcreteValue(
                id = id,
                value = value
            )
        }
        // Some properties are missing, so use the constructor that applies the defaults.
        val localConstructor: Constructor<ShowcaseAppliedFilters.ConcreteValue> = this.constructorRef
            ?: ShowcaseAppliedFilters.ConcreteValue::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bit 0 still set makes the constructor use the default for id, and likewise bit 1 for
        // value.
        return localConstructor.newInstance(id, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ShowcaseAppliedFilters.ConcreteValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ShowcaseAppliedFilters.ConcreteValue").append(')')
    }
}
