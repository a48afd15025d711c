/*
 * Reads and writes a pair of optional coordinate strings. Neither key is required, and unknown
 * keys are skipped. Both fields are written through the same nullable string adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ShipmentCourier_Payload_CoordinatesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentCourier.Payload.Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "latitude")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(ShipmentCourier.Payload.Coordinates)") }

  /**
   * This never fails for missing keys: an empty object {} gives Coordinates with latitude and
   * longitude both null.
   */
  override fun fromJson(reader: JsonReader): ShipmentCourier.Payload.Coordinates {
    var latitude: String? = null
    var longitude: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> latitude = nullableStringAdapter.fromJson(reader)
        1 -> longitude = nullableStringAdapter.fromJson(reader)
        else -> {
          
        }
      }
    }
    reader.endObject()
    return ShipmentCourier.Payload.Coordinates(
        latitude = latitude,
        longitude = longitude,
    )
  }

  /**
   * Writes latitude before longitude, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: ShipmentCourier.Payload.Coordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
