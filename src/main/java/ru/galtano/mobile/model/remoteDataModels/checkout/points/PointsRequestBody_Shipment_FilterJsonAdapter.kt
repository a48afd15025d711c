/*
 * Converts a shipment filter between JSON and Shipment.Filter by reading and writing the keys "id"
 * and "just" through adapters that Moshi resolves with the SerializeNullField qualifier. Both
 * fields are nullable, so fromJson accepts objects with either key absent. toJson always emits
 * both names and leaves it to the qualified adapters to decide how a null value is written.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody.Shipment
import ru.galtano.mobile.model.remoteDataModels.checkout.points.PointsRequestBody.Shipment.Filter.FilterId as Id

public class PointsRequestBody_Shipment_FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Shipment.Filter>() {
  /**
   * These are the indexes matched by selectName below: 0 is "id", 1 is "just", and -1 is anything
   * else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "just")

  private val nullableIdAtSerializeNullFieldAdapter: JsonAdapter<Id?> =
      moshi.adapter(Id::class.java, setOf(SerializeNullField()),
      "id")

  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNullField()),
      "just")

  public override fun fromJson(reader: JsonReader): Shipment.Filter {
    var id: Id? = null
    var just: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = nullableIdAtSerializeNullFieldAdapter.fromJson(reader)
        1 -> just = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Shipment.Filter(
        id = id,
        just = just,
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: Shipment.Filter?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableIdAtSerializeNullFieldAdapter.toJson(writer, `value_`.id)
    writer.name("just")
    nullableStringAtSerializeNullFieldAdapter.toJson(writer, `value_`.just)
    writer.endObject()
  }

  /**
   * The capacity of 55 equals the label length: 21 characters for the prefix, 33 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(" + "PointsRequestBody.Shipment.Filter" + ")") }
}
