/*
 * Converts a latitude/longitude pair between JSON and Coordinates, with both members required and
 * held as strings. fromJson reads them into locals, rejects an explicit null at its key and a
 * missing key after endObject, and skips unknown names. toJson writes latitude, then longitude.
 * One shared string adapter from the Moshi instance handles both directions.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import collections.AnnotationSetHolder
import app.interaction.SharedUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import ru.valdalor.baseplatformnetworkmodule.model.request.checkout.PlatformPointsRequestBody.Shipment.Location.Coordinates

class PlatformPointsRequestBody_Shipment_Location_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Because the values are strings, a JSON number is also accepted on reading, since Moshi's
     * string adapter returns a number token's text. Writing emits a quoted string, so
     * {"latitude":55.75} reads as "55.75" and is written back as "latitude":"55.75".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            AnnotationSetHolder.NO_ANNOTATIONS,
            "latitude",
        )

    override fun fromJson(reader: JsonReader): Coordinates {
        var latitude: String? = null
        var longitude: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // Extra members, such as an unexpected altitude, are skipped together with
                    // their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit "latitude": null fails immediately at this key through
                // unexpectedNull instead of being treated as absent.
                0 ->
                    latitude = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull(
                            "latitude",
                            "latitude",
                            reader,
                        )

                1 ->
                    longitude = stringAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull(
                            "longitude",
                            "longitude",
                            reader,
                        )
            }
        }
        reader.endObject()
        // {"latitude":"1"} alone reaches this point and fails with missingProperty for longitude.
        return Coordinates(
            latitude = latitude ?: throw ConstructorDefaultMarker.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw ConstructorDefaultMarker.missingProperty("longitude", "longitude", reader),
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: Coordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = SharedUtils.buildMessage(77, "GeneratedJsonAdapter(PlatformPointsRequestBody.Shipment.Location.Coordinates)")
}
