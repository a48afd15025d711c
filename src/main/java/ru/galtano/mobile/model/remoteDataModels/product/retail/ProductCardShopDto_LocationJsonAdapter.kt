/*
 * Converts between JSON objects and ProductCardShopDto.Location, which holds five keys. fromJson
 * reads the four string keys through one shared String adapter and the nested coordinates object
 * through an adapter for Coordinates. Each key it reads clears a bit in a mask. When all five keys
 * are present, the primary constructor builds the object. Otherwise Kotlin's defaults constructor,
 * found once and cached in constructorRef, fills each missing property with its null default.
 * toJson writes all five keys back in a fixed order.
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

import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductCardShopDto.Location
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductCardShopDto.Location.Coordinates

class ProductCardShopDto_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Location>() {

    /**
     * A key's position in this list is the index that selectName returns, and the bit cleared for
     * it matches: address is bit 0 and region is bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "city", "coordinates", "id",
        "region"
    )

    /**
     * The address, city, id and region keys all share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        AnnotationSetHolder.EMPTY, "address"
    )

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> = moshi.adapter(
        Coordinates::class.java,
        AnnotationSetHolder.EMPTY, "coordinates")

    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun fromJson(reader: JsonReader): Location {
        // All bits start set, and a key clears its own bit only once it has been read.
        var mask = -1
        var address: String? = null
        var city: String? = null
        var coordinates: Coordinates? = null
        var id: String? = null
        var region: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the last value wins, because each read overwrites
                    // the local variable.
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    coordinates = nullableCoordinatesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Five cleared low bits give 0xffffffe0. For example, JSON holding only "city" and "id"
        // leaves 0xfffffff5. That sends the call to the else branch, where address, coordinates
        // and region take their null defaults.
        if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Location(
                address, city, coordinates, id,
                region
            )
        } else {
            // The parameter list matches Kotlin's defaults constructor: the five properties, the
            // int mask, then a marker. The reflected constructor is stored so later partial
            // objects skip the lookup.
            val localConstructor = this.constructorRef ?: Location::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Coordinates::class.java,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                address, city, coordinates, id, region,
                mask, null
            )
        }
    }

    /**
     * The method rejects a null value and writes every property, null or not, passing each one to
     * its adapter.
     */
    override fun toJson(writer: JsonOutputWriter, value: Location?) {
        if (value == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("coordinates")
        nullableCoordinatesAdapter.toJson(writer, value.coordinates)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.endObject()
    }

    override fun toString(): String {
        // The first argument, 49, is the length of the label string.
        return CacheWriteAction.buildWithCapacity(49, "GeneratedJsonAdapter(ProductCardShopDto.Location)")
    }
}
