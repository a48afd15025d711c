/*
 * Converts between JSON objects and ProductCardShopDto.Location.Coordinates, which holds the
 * string keys "latitude" and "longitude". fromJson clears one mask bit for each key it reads and
 * skips any other key. With both keys present it calls the primary constructor. Otherwise it calls
 * Kotlin's defaults constructor, which is resolved once and kept in constructorRef, so a missing
 * coordinate gets its null default. toJson writes both keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import collections.AnnotationSetHolder

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductCardShopDto.Location.Coordinates

class ProductCardShopDto_Location_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Coordinates>() {

    /**
     * selectName returns 0 for "latitude" and 1 for "longitude".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        AnnotationSetHolder.EMPTY, "latitude")

    @Volatile
    private var constructorRef: Constructor<Coordinates>? = null

    override fun fromJson(reader: JsonReader): Coordinates {
        // A set bit means the property was not read. Bit 0 is latitude and bit 1 is longitude.
        var mask = -1
        var latitude: String? = null
        var longitude: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped. selectName leaves an unmatched name unconsumed, so
                    // it is skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. With only "latitude", the mask is 0xfffffffd, bit 1
        // stays set, and longitude is defaulted to null.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Coordinates(latitude, longitude)
        } else {
            // The lookup order is two Strings, the int mask, then Kotlin's default-constructor
            // marker, which newInstance receives as null.
            val localConstructor = this.constructorRef ?: Coordinates::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(latitude, longitude, mask, null)
        }
    }

    /**
     * A null Coordinates throws instead of becoming JSON null. Both string values go to the shared
     * adapter even when they are null.
     */
    override fun toJson(writer: JsonOutputWriter, value: Coordinates?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    override fun toString(): String {
        // The first argument, 61, is the length of the label string.
        return CacheWriteAction.buildWithCapacity(61, "GeneratedJsonAdapter(ProductCardShopDto.Location.Coordinates)")
    }
}
