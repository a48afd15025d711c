package ru.galtano.mobile.model.remoteDataModels.checkout.common

import Zb.p_2
import bc.c_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * One adapter serves both fields because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "latitude")

  /**
   * 33 = 21 for the prefix + 11 for the name + 1 for the bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Coordinates").append(')') }

  override fun fromJson(reader: JsonReader): Coordinates {
    var latitude: String? = null
    var longitude: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null fails at once inside the loop. An absent key fails only after the
      // object is consumed.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // latitude
        0 -> latitude = stringAdapter.fromJson(reader)
            ?: throw c_2.m("latitude", "latitude", reader)
        // longitude
        1 -> longitude = stringAdapter.fromJson(reader)
            ?: throw c_2.m("longitude", "longitude", reader)
      }
    }
    reader.endObject()
    return Coordinates(
        latitude = latitude ?: throw c_2.g("latitude", "latitude", reader),
        longitude = longitude ?: throw c_2.g("longitude", "longitude", reader),
    )
  }

  override fun toJson(writer: p_2, value_: Coordinates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.l("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.l("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.i()
  }
}
