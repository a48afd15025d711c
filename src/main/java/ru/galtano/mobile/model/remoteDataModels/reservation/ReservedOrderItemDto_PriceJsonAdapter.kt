/*
 * Moshi adapter for ReservedOrderItemDto.Price, an object with two nullable numbers, "catalog" and
 * "discounted", that share one Double adapter. fromJson clears one mask bit for each key it reads.
 * When both keys arrived it builds the object directly; otherwise it goes through the cached
 * default-argument constructor, so missing properties take their declared defaults. toJson writes
 * both names, in the same order as options.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReservedOrderItemDto_PriceJsonAdapter(moshi: Moshi) : JsonAdapter<ReservedOrderItemDto.Price>() {
    private val options: JsonReader.Options = JsonReader.Options.of("catalog", "discounted")

    /**
     * The Double adapter serves both properties; the name argument labels only the first.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "catalog")

    // Synthetic constructor that applies defaults for properties absent from the JSON
    @Volatile
    private var constructorRef: Constructor<ReservedOrderItemDto.Price>? = null

    override fun fromJson(reader: JsonReader): ReservedOrderItemDto.Price {
        var catalog: Double? = null
        var discounted: Double? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // then skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    catalog = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    discounted = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -1 and not 1 and not 2 = -4. If only "catalog" was read, mask0
        // is -2, so the reflective path runs with bit 1 set and discounted gets its default.
        if (mask0 == -4) {
            return ReservedOrderItemDto.Price(
                catalog = catalog,
                discounted = discounted,
            )
        }
        // The lookup is cached in the volatile field. Two threads racing here may each do the
        // lookup, and both store an equivalent constructor.
        val localConstructor: Constructor<ReservedOrderItemDto.Price> = this.constructorRef
            ?: ReservedOrderItemDto.Price::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The argument order must match the parameter types given above: the two values, then the
        // Int mask, then the marker.
        return localConstructor.newInstance(catalog, discounted, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ReservedOrderItemDto.Price?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catalog")
        nullableDoubleAdapter.toJson(writer, value_.catalog)
        writer.name("discounted")
        nullableDoubleAdapter.toJson(writer, value_.discounted)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(ReservedOrderItemDto.Price)")
    }
}
