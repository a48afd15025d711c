/*
 * Reads and writes ShipmentPickup.Payload.Coordinates, with latitude and longitude kept as
 * strings. Nothing is required: a missing key and a JSON null both leave that field null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipmentPickup_Payload_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentPickup.Payload.Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
  /**
   * One instance serves both keys because they share the same type and have no qualifiers.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "latitude")

  /**
   * No check follows the loop, so {} yields coordinates with both values null.
   */
  override fun fromJson(reader: JsonReader): ShipmentPickup.Payload.Coordinates? {
    reader.beginObject()
    var latitude: String? = null
    var longitude: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          longitude = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShipmentPickup.Payload.Coordinates(
        latitude = latitude,
        longitude = longitude
    )
  }

  /**
   * Both names are always written; for a null value, Moshi's JsonWriter either emits null or drops
   * the pair, depending on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ShipmentPickup.Payload.Coordinates?) {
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

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ShipmentPickup.Payload.Coordinates").append(')') }
}
