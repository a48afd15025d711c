/*
 * Converts between JSON objects and RatingStats.RatingMap using the "average" and "rating" keys.
 * fromJson decodes each known key with a nullable Double or Int adapter and clears one bit in a
 * mask for it. The final mask decides how the object is built: the primary constructor, or
 * Kotlin's defaults constructor, which is looked up by reflection once and kept in constructorRef.
 * toJson writes both keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product.attraction

import collections.AnnotationSetHolder

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class RatingStats_RatingMapJsonAdapter(moshi: Moshi) : JsonAdapter<RatingStats.RatingMap>() {

    /**
     * The order of keys here sets the indices that selectName returns: 0 is "average" and 1 is
     * "rating".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("average", "rating")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, AnnotationSetHolder.EMPTY, "average")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, AnnotationSetHolder.EMPTY, "rating")

    @Volatile
    private var constructorRef: Constructor<RatingStats.RatingMap>? = null

    override fun fromJson(reader: JsonReader): RatingStats.RatingMap {
        // The mask starts with every bit set, and reading a key clears that key's bit: bit 0 is
        // average and bit 1 is rating.
        var mask = -1
        var average: Double? = null
        var rating: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // When selectName returns -1 it consumes no name, so the name is skipped here
                    // and then its value. Unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    average = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, which leaves 0xfffffffc, even when a value was
        // JSON null. If only "rating" was present, the mask is 0xfffffffe and the else branch
        // runs.
        if (mask == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be used
            return RatingStats.RatingMap(average, rating)
        } else {
            // Kotlin's defaults constructor takes the properties, then an int whose set bits mark
            // parameters to default, then a marker passed as null. Boxed types match the nullable
            // parameters. If two threads race here, the only cost is a repeated lookup.
            val localConstructor = this.constructorRef ?: RatingStats.RatingMap::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                average,
                rating,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonOutputWriter, value: RatingStats.RatingMap?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("average")
        nullableDoubleAdapter.toJson(writer, value.average)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    /**
     * The first argument, 43, is the length of the label string.
     */
    override fun toString(): String = CacheWriteAction.buildWithCapacity(43,"GeneratedJsonAdapter(RatingStats.RatingMap)")
}
