/*
 * Converts CustomerProductAttraction to and from JSON for Moshi, matching the keys id, productId
 * and rate by their position in an options table and skipping any other key. Each key that is seen
 * clears one bit of a mask. When all three keys were present, the primary constructor is called.
 * Otherwise a default-arguments constructor, found by reflection and cached in a volatile field,
 * receives the mask so Kotlin fills in null defaults for the missing keys. productId and rate
 * share one nullable Int adapter, and toJson writes the three names in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CustomerProductAttractionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerProductAttraction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "rate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "productId")

    @Volatile
    private var constructorRef: Constructor<CustomerProductAttraction>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CustomerProductAttraction").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerProductAttraction {
        var id: String? = null
        var productId: Int? = null
        var rate: Int? = null
        // Bits 0, 1 and 2 track id, productId and rate; a bit that is still set after the loop
        // marks that key as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 1, so after both id and productId the mask is 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rate = nullableIntAdapter.fromJson(reader)
                    // Clears bit 2; rate is decoded by the same nullable Int adapter as productId.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unrecognised keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties missing from the JSON fall back to their defaults through the synthetic constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            // The mask equals 0xfffffff8 only when all three low bits were cleared, so every
            // argument came from the JSON, explicit nulls included.
            return CustomerProductAttraction(
                id = id,
                productId = productId,
                rate = rate
            )
        } else {
            // The reflected constructor takes the three properties, an int mask and a marker; it
            // is looked up once and then read back from constructorRef.
            val localConstructor: Constructor<CustomerProductAttraction> = this.constructorRef ?:
                CustomerProductAttraction::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // If only rate was sent, mask0 is 0xfffffffb, so bits 0 and 1 make id and productId
            // take their defaults; the null fills the marker slot.
            return localConstructor.newInstance(
                id,
                productId,
                rate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerProductAttraction?) {
        // Writing a null value throws unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("productId")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("rate")
        nullableIntAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
