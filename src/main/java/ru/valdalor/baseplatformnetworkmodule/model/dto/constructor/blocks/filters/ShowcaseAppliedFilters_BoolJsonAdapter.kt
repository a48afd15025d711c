/*
 * Converts ShowcaseAppliedFilters.Bool to and from JSON with Moshi's streaming API. fromJson
 * tracks which keys were seen in a bit mask. When both keys are present it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor through reflection, so that
 * missing properties get their declared defaults.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ShowcaseAppliedFilters_BoolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowcaseAppliedFilters.Bool>() {
    /**
     * Caches the reflected default-argument constructor. Volatile makes a stored value visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShowcaseAppliedFilters.Bool>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType selects the boxed Boolean, which matches the nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ShowcaseAppliedFilters.Bool {
        var id: String? = null
        var value: Boolean? = null
        // Each cleared bit marks a property read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as present and
                    // overrides the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning id and value were both seen. For example,
        // {"id":"a"} alone leaves -2 and falls through to reflection.
        if (mask0 == -4) {
            return ShowcaseAppliedFilters.Bool(
                id = id,
                value = value
            )
        }
        // Some properties are missing, so use the constructor that applies the defaults.
        val localConstructor: Constructor<ShowcaseAppliedFilters.Bool> = this.constructorRef
            ?: ShowcaseAppliedFilters.Bool::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask's set bits tell the default-argument constructor which parameters to replace
        // with defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(id, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ShowcaseAppliedFilters.Bool?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ShowcaseAppliedFilters.Bool").append(')')
    }
}
