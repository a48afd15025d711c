/*
 * Reads and writes Analytics.GoogleAnalytics with Moshi, mapping only the clientId key. Unlike the
 * parent adapter, nothing here is required, so a missing key leaves clientId null. The string goes
 * through the adapter Moshi finds for String qualified by SerializeNullField, both when reading
 * and when writing.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import com.squareup.moshi.JsonWriter as JsonOutputWriter

class Analytics_GoogleAnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics.GoogleAnalytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientId")

  /**
   * Putting the qualifier in the set makes Moshi look up an adapter registered for
   * SerializeNullField instead of the plain String adapter.
   */
  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      setOf(SerializeNullField()),
      "clientId")

  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("Analytics.GoogleAnalytics").append(')') }

  override fun fromJson(reader: JsonReader): Analytics.GoogleAnalytics {
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientId = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Analytics.GoogleAnalytics(
        clientId = clientId
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: Analytics.GoogleAnalytics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    // The name is always written first; Moshi's writer drops a pending name on a null value unless
    // nulls are serialized, so the qualified adapter decides whether a null clientId appears.
    nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.clientId)
    writer.endObject()
  }
}
