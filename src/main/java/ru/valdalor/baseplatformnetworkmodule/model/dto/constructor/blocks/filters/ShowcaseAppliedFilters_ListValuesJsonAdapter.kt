/*
 * Maps ShowcaseAppliedFilters.ListValues to and from JSON, where value is an array of strings.
 * fromJson walks the object's keys, fills id and value, and marks each key it sees in mask0. A
 * complete object is built directly; an incomplete one goes through the default-argument
 * constructor, which is looked up once by reflection and then reused.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ShowcaseAppliedFilters_ListValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowcaseAppliedFilters.ListValues>() {
    /**
     * Null until the first object that lacks a key is read; after that, every such read reuses it.
     */
    @Volatile
    private var constructorRef: Constructor<ShowcaseAppliedFilters.ListValues>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The List<String> type is built at runtime with Types because a Kotlin class literal cannot
     * carry its type argument.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "value")

    override fun fromJson(reader: JsonReader): ShowcaseAppliedFilters.ListValues {
        var id: String? = null
        var value: List<String>? = null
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
                    value = nullableListOfStringAdapter.fromJson(reader)
                    // A JSON null for value still clears bit 1, so it counts as supplied.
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
        // -4 means bits 0 and 1 are both cleared. {} leaves -1 and {"id":"x"} leaves -2, and both
        // take the reflective path below.
        if (mask0 == -4) {
            return ShowcaseAppliedFilters.ListValues(
                id = id,
                value = value
            )
        }
        // Some properties are missing, so use the constructor that applies the defaults.
        val localConstructor: Constructor<ShowcaseAppliedFilters.ListValues> = this.constructorRef
            ?: ShowcaseAppliedFilters.ListValues::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup above names List::class.java for value because generics are erased in the JVM
        // signature; mask0 selects which parameters get their defaults.
        return localConstructor.newInstance(id, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ShowcaseAppliedFilters.ListValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableListOfStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ShowcaseAppliedFilters.ListValues").append(')')
    }
}
