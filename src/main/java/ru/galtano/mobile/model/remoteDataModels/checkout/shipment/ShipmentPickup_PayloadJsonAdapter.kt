/*
 * Reads and writes ShipmentPickup.Payload, handing the location and point objects to their own
 * adapters, which are looked up from Moshi in the constructor. Neither parameter has a default, so
 * fromJson needs no bit mask and calls the constructor directly.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShipmentPickup_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentPickup.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "point")
  private val locationAdapter: JsonAdapter<ShipmentPickup.Payload.Location> =
      moshi.adapter(ShipmentPickup.Payload.Location::class.java, emptySet(), "location")
  private val pointAdapter: JsonAdapter<ShipmentPickup.Payload.Point> =
      moshi.adapter(ShipmentPickup.Payload.Point::class.java, emptySet(), "point")

  /**
   * Keys may arrive in any order; a repeated key keeps its last value, and unknown keys are
   * skipped along with their values.
   */
  override fun fromJson(reader: JsonReader): ShipmentPickup.Payload? {
    reader.beginObject()
    var location: ShipmentPickup.Payload.Location? = null
    var point: ShipmentPickup.Payload.Point? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a null value throws at once, while an absent key is only reported
          // after endObject below.
          location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
        }
        1 -> {
          point = pointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShipmentPickup.Payload(
        location = location ?: throw Util.missingProperty("location", "location", reader),
        point = point ?: throw Util.missingProperty("point", "point", reader)
    )
  }

  /**
   * Writes location before point; both are non-null by type, so the only null handling is the
   * check on the whole value.
   */
  override fun toJson(writer: JsonWriter, value_: ShipmentPickup.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("point")
    pointAdapter.toJson(writer, value_.point)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ShipmentPickup.Payload").append(')') }
}
