/*
 * Converts CityFilterValue to and from a JSON object with Moshi. The field adapters are resolved
 * once when the adapter is built and then reused: one String adapter for the six required strings,
 * a nullable one for iconPinUrl, and a Boolean adapter for active and checked. fromJson reads keys
 * in any order into local nullable slots, and builds the object only after the whole JSON object
 * is consumed, so a missing required key is reported once reading ends. toJson writes the same
 * nine keys in declaration order.
 */
package ru.galtano.mobile.domain.filters.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import app.cache.CacheWriteAction

internal class CityFilterValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityFilterValue>() {

    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them without renumbering the when branches would store values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shopId",
        "active",
        "checked",
        "address",
        "iconPinUrl",
        "lat",
        "long",
        "pickPointId",
        "shopBrand")

    /**
     * Shared by every non-null String field: shopId, address, lat, long, pickPointId and
     * shopBrand. lat and long stay strings here, and they are parsed to numbers only later, by
     * toPoint.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "shopId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "active")

    /**
     * Kept apart from stringAdapter so that iconPinUrl may be JSON null or absent, and either case
     * leaves it null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "iconPinUrl")

    /**
     * Each local starts as null, so a slot still null after the loop means its key never appeared;
     * a repeated key overwrites the earlier value. For example, {"shopId":"7","active":true} ends
     * in missingProperty for "checked", because that is the first missing field in constructor
     * argument order.
     */
    override fun fromJson(reader: JsonReader): CityFilterValue {
        var shopId: String? = null
        var active: Boolean? = null
        var checked: Boolean? = null
        var address: String? = null
        var iconPinUrl: String? = null
        var lat: String? = null
        var long: String? = null
        var pickPointId: String? = null
        var shopBrand: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of a known name in options, or -1 for any other key;
            // that key's name and value are then skipped, so extra fields in the input are
            // ignored.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shopId = this.stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value is rejected here at once
                    // through unexpectedNull, which is a different error from a missing key,
                    // reported after endObject.
                    if (shopId == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("shopId", "shopId", reader)
                    }
                }
                1 -> {
                    active = this.booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("active", "active", reader)
                    }
                }
                2 -> {
                    checked = this.booleanAdapter.fromJson(reader)
                    if (checked == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("checked", "checked", reader)
                    }
                }
                3 -> {
                    address = this.stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("address", "address", reader)
                    }
                }
                4 -> {
                    iconPinUrl = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    lat = this.stringAdapter.fromJson(reader)
                    if (lat == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("lat", "lat", reader)
                    }
                }
                6 -> {
                    long = this.stringAdapter.fromJson(reader)
                    if (long == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("long", "long", reader)
                    }
                }
                7 -> {
                    pickPointId = this.stringAdapter.fromJson(reader)
                    if (pickPointId == null) {
                        throw ConstructorDefaultMarker.unexpectedNull(
                            "pickPointId", "pickPointId", reader)
                    }
                }
                8 -> {
                    shopBrand = this.stringAdapter.fromJson(reader)
                    if (shopBrand == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("shopBrand", "shopBrand", reader)
                    }
                }
            }
        }
        // The Elvis checks below turn each required slot that is still null into missingProperty,
        // naming the field.
        reader.endObject()
        return CityFilterValue(
            shopId ?: throw ConstructorDefaultMarker.missingProperty("shopId", "shopId", reader),
            active ?: throw ConstructorDefaultMarker.missingProperty("active", "active", reader),
            checked ?: throw ConstructorDefaultMarker.missingProperty("checked", "checked", reader),
            address ?: throw ConstructorDefaultMarker.missingProperty("address", "address", reader),
            iconPinUrl,
            lat ?: throw ConstructorDefaultMarker.missingProperty("lat", "lat", reader),
            long ?: throw ConstructorDefaultMarker.missingProperty("long", "long", reader),
            pickPointId ?: throw ConstructorDefaultMarker.missingProperty(
                "pickPointId", "pickPointId", reader),
            shopBrand ?: throw ConstructorDefaultMarker.missingProperty("shopBrand", "shopBrand", reader)
        )
    }

    /**
     * Accepts only non-null values: a null value throws instead of writing JSON null, so a caller
     * writing an optional CityFilterValue must go through nullSafe().
     */
    override fun toJson(writer: JsonOutputWriter, value_: CityFilterValue?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shopId")
        this.stringAdapter.toJson(writer, value_.shopId)
        writer.name("active")
        this.booleanAdapter.toJson(writer, value_.active)
        writer.name("checked")
        this.booleanAdapter.toJson(writer, value_.checked)
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        // When iconPinUrl is null, the writer either emits JSON null or drops the key, depending
        // on its serializeNulls setting.
        writer.name("iconPinUrl")
        this.nullableStringAdapter.toJson(writer, value_.iconPinUrl)
        writer.name("lat")
        this.stringAdapter.toJson(writer, value_.lat)
        writer.name("long")
        this.stringAdapter.toJson(writer, value_.long)
        writer.name("pickPointId")
        this.stringAdapter.toJson(writer, value_.pickPointId)
        writer.name("shopBrand")
        this.stringAdapter.toJson(writer, value_.shopBrand)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(
            37, "GeneratedJsonAdapter(CityFilterValue)")
    }
}
