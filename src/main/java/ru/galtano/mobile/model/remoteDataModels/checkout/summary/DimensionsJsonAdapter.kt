/*
 * Converts Dimensions, which holds four nullable integers, to and from JSON. fromJson stores each
 * recognised key in a local and clears one mask bit per key. It calls the constructor directly
 * when all four keys were present and otherwise goes through the cached reflective
 * default-argument constructor. toJson writes the four keys in a fixed order with one shared Int?
 * adapter. The options order, case numbers, bit positions and constructor parameter order have to
 * match.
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

class DimensionsJsonAdapter(moshi: Moshi) : JsonAdapter<Dimensions>() {
    /**
     * The order here fixes the case numbers: weight 0, length 1, width 2, height 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "weight",
        "length",
        "width",
        "height",
    )

    /**
     * One boxed Integer adapter, looked up once when the adapter is built, serves all four fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        AnnotationSetHolder.NO_ANNOTATIONS,
        "weight",
    )

    @Volatile
    private var constructorRef: Constructor<Dimensions>? = null

    override fun fromJson(reader: JsonReader): Dimensions {
        reader.beginObject()
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var weight: Int? = null
        var length: Int? = null
        var width: Int? = null
        var height: Int? = null

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    weight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }

                1 -> {
                    length = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }

                2 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }

                3 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask0 == 0xFFFF_FFF0.toInt()) {
            // The four fields own bits 0 to 3, so full presence leaves ~0xF = 0xFFFFFFF0. An
            // object with only weight and height gives ~0x9 = 0xFFFFFFF6 and falls to the else
            // branch.
            return Dimensions(
                weight = weight,
                length = length,
                width = width,
                height = height,
            )
        } else {
            // The four boxed Integer parameters, the primitive int mask and the marker form the
            // default-argument constructor's signature. Any change to the property list needs the
            // same change here.
            val localConstructor: Constructor<Dimensions> = constructorRef ?: Dimensions::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Set bits in mask0 mark the absent keys, whose parameters take their default of null.
            return localConstructor.newInstance(
                weight,
                length,
                width,
                height,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value_: Dimensions?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weight")
        nullableIntAdapter.toJson(writer, value_.weight)
        writer.name("length")
        nullableIntAdapter.toJson(writer, value_.length)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the length of the label.
        return CacheWriteAction.buildWithCapacity(32, "GeneratedJsonAdapter(Dimensions)")
    }
}
