/*
 * Reads and writes Basket's single nullable quantity with Moshi and leaves number parsing to
 * Moshi's nullable Int adapter. fromJson records in a one-bit mask whether the key appeared. It
 * then calls the constructor directly or uses the cached default-argument constructor. toJson
 * writes the one field.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class BasketJsonAdapter(moshi: Moshi) : JsonAdapter<Basket>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "quantity",
    )

    /**
     * javaObjectType requests the boxed Integer adapter, which matches the nullable Int? property,
     * so a JSON null yields null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        AnnotationSetHolder.NO_ANNOTATIONS,
        "quantity",
    )

    @Volatile
    private var constructorRef: Constructor<Basket>? = null

    override fun fromJson(reader: JsonReader): Basket {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var quantity: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask0 == 0xFFFF_FFFE.toInt()) {
            // Only bit 0 is used, so 0xFFFFFFFE means quantity was read, even if its value was
            // null.
            return Basket(
                quantity = quantity,
            )
        } else {
            // Reached when quantity is absent. For example, {} leaves mask0 at -1. The boxed
            // Integer parameter, the primitive int mask and the marker make up the
            // default-argument constructor's signature.
            val localConstructor: Constructor<Basket> = constructorRef ?: Basket::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                quantity,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: Basket?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 matches the label's length.
        return CacheWriteAction.buildWithCapacity(28, "GeneratedJsonAdapter(Basket)")
    }
}
