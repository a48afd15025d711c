/*
 * Reads and writes ShipmentMail.Payload.Coordinates, whose latitude and longitude are both
 * optional strings. Both keys share one nullable String adapter. Neither field has a default, so
 * the constructor is called directly once the object ends. A missing key and an explicit JSON null
 * both give null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ShipmentMail_Payload_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentMail.Payload.Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    
    /**
     * Serves both latitude and longitude; the "latitude" name passed here only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "latitude")
    
    override fun fromJson(reader: JsonReader): ShipmentMail.Payload.Coordinates {
        reader.beginObject()
        var latitude: String? = null
        var longitude: String? = null
        while (reader.hasNext())  {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> latitude = nullableStringAdapter.fromJson(reader)
                1 -> longitude = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShipmentMail.Payload.Coordinates(
            latitude = latitude,
            longitude = longitude
        )
    }
    
    override fun toJson(writer: JsonOutputWriter, value_: ShipmentMail.Payload.Coordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written. How a null value appears depends on the writer's
        // serializeNulls setting.
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter").append('(').append("ShipmentMail.Payload.Coordinates")
            append(')') } 
}
