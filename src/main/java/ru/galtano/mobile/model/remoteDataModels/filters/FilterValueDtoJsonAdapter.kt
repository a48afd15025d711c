/*
 * Converts FilterValueDto to and from JSON with Moshi across nine keys, sharing one adapter per
 * value type: Int?, String? and Boolean?. fromJson fills one local per key and clears one mask bit
 * for each key seen. When all nine keys were seen it calls the primary constructor directly;
 * otherwise it calls the Kotlin default-argument constructor, found by reflection once and kept in
 * constructorRef. toJson writes the same keys in the same order.
 */
package ru.galtano.mobile.model.remoteDataModels.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FilterValueDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterValueDto>() {
    /**
     * The index selectName returns for a key picks both the branch in fromJson and the mask bit 1
     * shl index, so reordering these names requires matching changes there.
     */
    private val options: Options =
        Options.of(
            "count",
            "value",
            "active",
            "checked",
            "name",
            "min",
            "max",
            "currentMin",
            "currentMax",
        )

    /**
     * This single instance serves all five Int? fields: count, min, max, currentMin and
     * currentMax.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    /**
     * Shared by active and checked, as the String? adapter is shared by value and name.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<FilterValueDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FilterValueDto)"

    override fun fromJson(reader: JsonReader): FilterValueDto {
        var count: Int? = null
        var value: String? = null
        var active: Boolean? = null
        var checked: Boolean? = null
        var name: String? = null
        // Named minInt, but it is passed as the min parameter and written back under "min".
        var minInt: Int? = null
        var max: Int? = null
        var currentMin: Int? = null
        var currentMax: Int? = null

        // Every bit still set marks a parameter whose default value has to be applied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; its bit is already clear, so the mask
            // stays the same.
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    checked = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    minInt = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    max = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    currentMin = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    currentMax = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Skips an unknown key and its whole value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0x01 through 0x100 from -1 leaves -512. Example:
        // {"count":3,"checked":true,"min":0} clears 0x01, 0x08 and 0x20, giving -42. That sends
        // value, active, name, max, currentMin and currentMax to their defaults through the
        // reflective path.
        if (mask == -512) {
            return FilterValueDto(
                count = count,
                value = value,
                active = active,
                checked = checked,
                name = name,
                min = minInt,
                max = max,
                currentMin = currentMin,
                currentMax = currentMax,
            )
        }
        // The parameter types must match the synthetic constructor exactly: boxed Int and Boolean
        // for the nine fields, then a primitive int for the mask, then the marker type. A mismatch
        // throws NoSuchMethodException on first use.
        val constructorRef =
            constructorRef
                ?:
                FilterValueDto::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // A key present with JSON null still clears its bit, so null is passed explicitly rather
        // than as a default; because every default is null, the result is the same either way.
        return constructorRef.newInstance(
            count,
            value,
            active,
            checked,
            name,
            minInt,
            max,
            currentMin,
            currentMax,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterValueDto?,
    ) {
        // A null object is rejected here; callers writing nullable values wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All nine names are written every time, with the min property under "min"; null values
        // appear in the output only if the writer serializes nulls.
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.`count`)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.`value`)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.`active`)
        writer.name("checked")
        nullableBooleanAdapter.toJson(writer, value.`checked`)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.`name`)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value.`min`)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value.`max`)
        writer.name("currentMin")
        nullableIntAdapter.toJson(writer, value.`currentMin`)
        writer.name("currentMax")
        nullableIntAdapter.toJson(writer, value.`currentMax`)
        writer.endObject()
    }
}
