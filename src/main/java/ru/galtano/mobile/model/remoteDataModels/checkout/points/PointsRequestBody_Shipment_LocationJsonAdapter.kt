/*
 * Maps Shipment.Location to and from a JSON object with a required string "code" and two optional
 * members, "coordinates" and "distance". The required key uses a two-stage check: an explicit null
 * fails while reading, and a missing key fails after endObject. The optional members go through
 * adapters obtained with the SerializeNullField qualifier. Moshi therefore uses whatever adapter
 * is registered for that annotation, both for the nested Coordinates object and for the number.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody.Shipment
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody.Shipment.Location.Coordinates

public class PointsRequestBody_Shipment_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Shipment.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "coordinates", "distance")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableCoordinatesAtSerializeNullFieldAdapter: JsonAdapter<Coordinates?> =
      moshi.adapter(Coordinates::class.java, setOf(SerializeNullField()),
      "coordinates")

  /**
   * javaObjectType requests the boxed Integer type so that a null distance can be represented; the
   * primitive int class could not carry null.
   */
  private val nullableIntAtSerializeNullFieldAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, setOf(SerializeNullField()),
      "distance")

  public override fun fromJson(reader: JsonReader): Shipment.Location {
    var code: String? = null
    var coordinates: Coordinates? = null
    var distance: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        // Absent or null coordinates and distance simply stay null, and no missing-property check
        // follows for them.
        1 -> coordinates = nullableCoordinatesAtSerializeNullFieldAdapter.fromJson(reader)
        2 -> distance = nullableIntAtSerializeNullFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"distance":5} fails here because code was never set.
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    return Shipment.Location(
        code = code,
        coordinates = coordinates,
        distance = distance,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: Shipment.Location?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, `value_`.code)
    writer.name("coordinates")
    nullableCoordinatesAtSerializeNullFieldAdapter.toJson(writer, `value_`.coordinates)
    writer.name("distance")
    nullableIntAtSerializeNullFieldAdapter.toJson(writer, `value_`.distance)
    writer.endObject()
  }

  /**
   * The capacity of 57 equals 21 + 35 + 1 characters of the label.
   */
  public override fun toString(): String = buildString(57) { append("GeneratedJsonAdapter(" + "PointsRequestBody.Shipment.Location" + ")") }
}
