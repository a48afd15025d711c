/*
 * Reads and writes LocationDomain JSON with Moshi, delegating each field to one of four per-type
 * adapters. fromJson collects fields by name into locals and throws on a null or absent required
 * field. It also tracks in a bit mask which of the six defaulted fields appeared. When all six
 * were present it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, found by reflection and cached, so the missing fields take their
 * declared defaults. toJson writes all fourteen fields in declaration order.
 */
package ru.galtano.mobile.domain.city.model

import app.cache.CacheWriteAction
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor

/** Moshi adapter for [LocationDomain]. */
class LocationDomainJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDomain>() {

    /**
     * The index of each name here is what selectName returns, so reordering this list would
     * misroute values in fromJson.
     */
    private val options = JsonReader.Options.of(
        "nonGuaranteePlatformId", "type", "fullWithType", "latitude", "longitude",
        "cityName", "cityNameWithType", "cityCode", "regionName", "regionNameWithType",
        "regionCode", "countryName", "countryCode", "countryIsoCode",
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "nonGuaranteePlatformId")
    private val locationTypeAdapter: JsonAdapter<LocationType> = moshi.adapter(LocationType::class.java, emptySet(), "type")
    /**
     * The non-null String adapter serves every required string field and the nullable one every
     * optional string, whatever field name is passed when they are created.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullWithType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "latitude")

    /**
     * Volatile so a constructor stored by one thread is seen by others. Two threads may both look
     * it up, which only repeats the same reflection.
     */
    @Volatile
    private var cachedConstructor: Constructor<LocationDomain>? = null

    override fun fromJson(reader: JsonReader): LocationDomain {
        reader.beginObject()
        // All locals start null, so after the loop a null means absent or, for optional fields,
        // explicitly null. The mask is what tells these apart.
        var nonGuaranteePlatformId: Int? = null
        var type: LocationType? = null
        var fullWithType: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var cityName: String? = null
        var cityNameWithType: String? = null
        var cityCode: String? = null
        var regionName: String? = null
        var regionNameWithType: String? = null
        var regionCode: String? = null
        var countryName: String? = null
        var countryCode: String? = null
        var countryIsoCode: String? = null
        // Starts with all bits set. Bit n is cleared when the constructor parameter at index n,
        // which has a default, is read. Only bits 0, 3, 4, 8, 9 and 10 are ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Reading a defaulted field clears its bit even when the JSON value is null, so an
                // explicit null is passed through rather than replaced by the default.
                0 -> { nonGuaranteePlatformId = integerAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                // An explicit JSON null for a required field fails here, before the object is
                // finished.
                1 -> type = locationTypeAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("type", "type", reader)
                2 -> fullWithType = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("fullWithType", "fullWithType", reader)
                3 -> { latitude = nullableStringAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                4 -> { longitude = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> cityName = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("cityName", "cityName", reader)
                6 -> cityNameWithType = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("cityNameWithType", "cityNameWithType", reader)
                7 -> cityCode = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("cityCode", "cityCode", reader)
                8 -> { regionName = nullableStringAdapter.fromJson(reader); mask = mask and 0x100.inv() }
                9 -> { regionNameWithType = nullableStringAdapter.fromJson(reader); mask = mask and 0x200.inv() }
                10 -> { regionCode = nullableStringAdapter.fromJson(reader); mask = mask and 0x400.inv() }
                11 -> countryName = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("countryName", "countryName", reader)
                12 -> countryCode = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("countryCode", "countryCode", reader)
                13 -> countryIsoCode = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("countryIsoCode", "countryIsoCode", reader)
            }
        }
        reader.endObject()
        // Every property that has a default value was present, so the primary constructor is used.
        if (mask == -1818) {
            // Clearing the bits 0x1, 0x8, 0x10, 0x100, 0x200 and 0x400 from -1 subtracts 1817,
            // leaving -1818. Absent required fields still throw missingProperty in the arguments
            // below.
            return LocationDomain(
                nonGuaranteePlatformId = nonGuaranteePlatformId,
                type = type ?: throw ConstructorDefaultMarker.missingProperty("type", "type", reader),
                fullWithType = fullWithType ?: throw ConstructorDefaultMarker.missingProperty("fullWithType", "fullWithType", reader),
                latitude = latitude,
                longitude = longitude,
                cityName = cityName ?: throw ConstructorDefaultMarker.missingProperty("cityName", "cityName", reader),
                cityNameWithType = cityNameWithType ?: throw ConstructorDefaultMarker.missingProperty("cityNameWithType", "cityNameWithType", reader),
                cityCode = cityCode ?: throw ConstructorDefaultMarker.missingProperty("cityCode", "cityCode", reader),
                regionName = regionName,
                regionNameWithType = regionNameWithType,
                regionCode = regionCode,
                countryName = countryName ?: throw ConstructorDefaultMarker.missingProperty("countryName", "countryName", reader),
                countryCode = countryCode ?: throw ConstructorDefaultMarker.missingProperty("countryCode", "countryCode", reader),
                countryIsoCode = countryIsoCode ?: throw ConstructorDefaultMarker.missingProperty("countryIsoCode", "countryIsoCode", reader),
            )
        }
        // The parameter list matches the synthetic constructor: the fourteen property types, then
        // an int mask and the default-constructor marker type.
        val javaConstructor = this.cachedConstructor ?: run {
                val createdConstructor = LocationDomain::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    LocationType::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after a successful lookup. A failing getDeclaredConstructor throws
                // and leaves the cache empty.
                cachedConstructor = createdConstructor
                createdConstructor
            }
        // Mask bits that are still set tell the constructor which parameters to replace with
        // defaults. For example, JSON lacking only latitude leaves bit 0x8 set, giving mask -1810,
        // so latitude takes its default null while the others keep the values read. The marker
        // argument is passed as null.
        return javaConstructor.newInstance(
            nonGuaranteePlatformId,
            type ?: throw ConstructorDefaultMarker.missingProperty("type", "type", reader),
            fullWithType ?: throw ConstructorDefaultMarker.missingProperty("fullWithType", "fullWithType", reader),
            latitude, longitude,
            cityName ?: throw ConstructorDefaultMarker.missingProperty("cityName", "cityName", reader),
            cityNameWithType ?: throw ConstructorDefaultMarker.missingProperty("cityNameWithType", "cityNameWithType", reader),
            cityCode ?: throw ConstructorDefaultMarker.missingProperty("cityCode", "cityCode", reader),
            regionName, regionNameWithType, regionCode,
            countryName ?: throw ConstructorDefaultMarker.missingProperty("countryName", "countryName", reader),
            countryCode ?: throw ConstructorDefaultMarker.missingProperty("countryCode", "countryCode", reader),
            countryIsoCode ?: throw ConstructorDefaultMarker.missingProperty("countryIsoCode", "countryIsoCode", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: LocationDomain?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every field name is written even when its value is null. Whether a null is actually
        // emitted depends on the writer's serializeNulls setting.
        writer.name("nonGuaranteePlatformId"); integerAdapter.toJson(writer, value_.nonGuaranteePlatformId)
        writer.name("type"); locationTypeAdapter.toJson(writer, value_.type)
        writer.name("fullWithType"); stringAdapter.toJson(writer, value_.fullWithType)
        writer.name("latitude"); nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude"); nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("cityName"); stringAdapter.toJson(writer, value_.cityName)
        writer.name("cityNameWithType"); stringAdapter.toJson(writer, value_.cityNameWithType)
        writer.name("cityCode"); stringAdapter.toJson(writer, value_.cityCode)
        writer.name("regionName"); nullableStringAdapter.toJson(writer, value_.regionName)
        writer.name("regionNameWithType"); nullableStringAdapter.toJson(writer, value_.regionNameWithType)
        writer.name("regionCode"); nullableStringAdapter.toJson(writer, value_.regionCode)
        writer.name("countryName"); stringAdapter.toJson(writer, value_.countryName)
        writer.name("countryCode"); stringAdapter.toJson(writer, value_.countryCode)
        writer.name("countryIsoCode"); stringAdapter.toJson(writer, value_.countryIsoCode)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(36, "GeneratedJsonAdapter(LocationDomain)")
    }
}
