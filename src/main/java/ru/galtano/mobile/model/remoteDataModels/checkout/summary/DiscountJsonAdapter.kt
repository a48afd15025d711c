/*
 * Converts Discount's single nullable Double to and from JSON with Moshi. fromJson notes in one
 * mask bit whether the key was seen. It then picks the direct constructor or the cached
 * default-argument constructor. toJson writes the one key and its value.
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

class DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<Discount>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "forDeliveryWhenPayingOnline",
    )

    /**
     * Double::class.javaObjectType selects the boxed Double adapter, so a JSON null yields null
     * instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        AnnotationSetHolder.NO_ANNOTATIONS,
        "forDeliveryWhenPayingOnline",
    )

    @Volatile
    private var constructorRef: Constructor<Discount>? = null

    override fun fromJson(reader: JsonReader): Discount {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var forDeliveryWhenPayingOnline: Double? = null

        while (reader.hasNext()) {
            // Index 0 is the only known name; anything else is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    forDeliveryWhenPayingOnline = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask0 == 0xFFFF_FFFE.toInt()) {
            // Reached only when the key was read, since ~0x1 is 0xFFFFFFFE.
            return Discount(
                forDeliveryWhenPayingOnline = forDeliveryWhenPayingOnline,
            )
        } else {
            // An empty object leaves mask0 at -1, so this branch runs. The constructor is looked
            // up once and then reused from constructorRef.
            val localConstructor: Constructor<Discount> = constructorRef ?: Discount::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The trailing null fills the marker parameter slot.
            return localConstructor.newInstance(
                forDeliveryWhenPayingOnline,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: Discount?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forDeliveryWhenPayingOnline")
        nullableDoubleAdapter.toJson(writer, value_.forDeliveryWhenPayingOnline)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is the label's length.
        return CacheWriteAction.buildWithCapacity(30, "GeneratedJsonAdapter(Discount)")
    }
}
