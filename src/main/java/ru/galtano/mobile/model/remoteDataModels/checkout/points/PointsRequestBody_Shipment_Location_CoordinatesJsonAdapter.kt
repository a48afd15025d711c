/*
 * Converts Shipment.Location.Coordinates to and from a JSON object whose "latitude" and
 * "longitude" are both required and both carried as strings rather than numbers. One unqualified
 * String adapter serves both keys, and unknown keys are skipped. An explicit null throws while
 * reading, and a missing key throws after the object closes.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody.Shipment.Location.Coordinates

public class PointsRequestBody_Shipment_Location_CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * This adapter is resolved once in the constructor and reused for both fields, so changing the
   * wire type of one coordinate means adding a second adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "latitude")

  public override fun fromJson(reader: JsonReader): Coordinates {
    var latitude: String? = null
    var longitude: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = stringAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
        }
        1 -> {
          longitude = stringAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Latitude is checked before longitude, so an empty object reports latitude as the missing
    // property.
    if (latitude == null) {
      throw Util.missingProperty("latitude", "latitude", reader)
    }
    if (longitude == null) {
      throw Util.missingProperty("longitude", "longitude", reader)
    }
    return Coordinates(
        latitude = latitude,
        longitude = longitude,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: Coordinates?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("latitude")
    // The fields are written in a fixed order, latitude then longitude, regardless of the order in
    // which they were read.
    stringAdapter.toJson(writer, `value_`.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, `value_`.longitude)
    writer.endObject()
  }

  public override fun toString(): String = buildString(69) { append("GeneratedJsonAdapter(" + "PointsRequestBody.Shipment.Location.Coordinates" + ")") }
}
