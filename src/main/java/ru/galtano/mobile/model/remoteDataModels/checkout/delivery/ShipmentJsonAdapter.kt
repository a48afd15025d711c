/*
 * Converts Shipment to and from a JSON object with a single location key, passing the nested
 * object to the Location adapter obtained from Moshi. Reading skips any other keys and builds the
 * Shipment only after the object closes.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ShipmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Shipment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location")

    private val locationAdapter: JsonAdapter<Shipment.Location> =
        moshi.adapter(Shipment.Location::class.java, AnnotationSetHolder.EMPTY, "location")

    override fun fromJson(reader: JsonReader): Shipment {
        var location: Shipment.Location? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options list are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                // location: null is rejected here, while an absent key is caught by the
                // missing-property check below.
                0 -> location = locationAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("location", "location", reader)
            }
        }
        reader.endObject()

        return Shipment(
            location = location ?: throw ConstructorDefaultMarker.missingProperty("location", "location", reader),
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: Shipment?) {
        // Writing null is refused; wrap the adapter with nullSafe() for nullable values.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(30, "GeneratedJsonAdapter(Shipment)")
}
