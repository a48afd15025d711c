/*
 * Converts ReservedOrderDto.Cost to and from a JSON object whose only known key is "total", and
 * leaves the number itself to a nullable Double adapter obtained from Moshi. fromJson notes in a
 * bit mask whether "total" was seen. From that mask it either calls the constructor directly or
 * calls Kotlin's defaults constructor through a cached reflective lookup. toJson writes the key
 * every time, including when total is null.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto.Cost

public class ReservedOrderDto_CostJsonAdapter(moshi: Moshi) : JsonAdapter<Cost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<Cost>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReservedOrderDto.Cost").append(')')
    }

    override fun fromJson(reader: JsonReader): Cost {
        var total: Double? = null
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default; bit 0 stands for total.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Keys outside the options list are skipped together with their whole value,
                    // so extra server fields do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    total = this.nullableDoubleAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as read; if the key repeats, the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"total": 12.5} leaves 0xfffffffe and returns here, while {} leaves -1 and goes
        // to the reflective branch, where total takes its default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            // Every defaulted parameter was read, so the constructor is called directly
            return Cost(
                total = total,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor using the mask
            val localConstructor: Constructor<Cost> = this.constructorRef ?:
                Cost::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup is stored in the volatile field so it runs once per adapter; two
                    // threads that race here only resolve the same constructor twice.
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                total,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Cost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        this.nullableDoubleAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
