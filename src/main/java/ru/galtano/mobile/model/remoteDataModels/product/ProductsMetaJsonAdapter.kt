/*
 * Converts ProductsMeta to and from JSON with Moshi, reading and writing one "pagination" key
 * whose value is handled by the Pagination adapter taken from the Moshi instance. While reading,
 * fromJson records in a bitmask whether that key appeared. If it did, the primary constructor is
 * called directly. If it did not, the default-arguments constructor is looked up by reflection
 * once, cached in a volatile field, and given the mask so Kotlin applies the property's default.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductsMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<ProductsMeta>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProductsMeta").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductsMeta {
        var pagination: Pagination? = null
        // All bits start set, and bit 0 stays set only while "pagination" has not been seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pagination = nullablePaginationAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe, the value the check after the loop
                    // tests for.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Keys other than "pagination" are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties missing from the JSON fall back to their defaults through the synthetic constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            // Reaching here means the key was present, possibly as an explicit null, so no default
            // is needed.
            return ProductsMeta(
                pagination = pagination
            )
        } else {
            // The constructor taking (Pagination, int mask, marker) is resolved at most once per
            // cached reference and reused on later absent-key reads.
            val localConstructor: Constructor<ProductsMeta> = this.constructorRef ?:
                ProductsMeta::class.java.getDeclaredConstructor(Pagination::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // When the key was absent, mask0 is -1, so bit 0 is set and tells the constructor to
            // substitute the default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                pagination,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductsMeta?) {
        // Only non-null values are accepted; nullable ones need the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
