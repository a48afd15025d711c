/*
 * Converts Analytics to and from JSON with Moshi, handling only the googleAnalytics key and
 * passing its object to the adapter Moshi supplies for GoogleAnalytics. Reading throws if that key
 * is absent or explicitly null. Writing always emits it. Unknown keys are skipped, so extra fields
 * in the input do not fail parsing.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

class AnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("googleAnalytics")

  private val googleAnalyticsAdapter: JsonAdapter<Analytics.GoogleAnalytics> =
      moshi.adapter(Analytics.GoogleAnalytics::class.java, emptySet(), "googleAnalytics")

  /**
   * The capacity of 31 is the exact result length: 21 characters of prefix, 9 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Analytics").append(')') }

  override fun fromJson(reader: JsonReader): Analytics {
    var googleAnalytics: Analytics.GoogleAnalytics? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> googleAnalytics = googleAnalyticsAdapter.fromJson(reader) ?: throw
            ConstructorDefaultMarker.unexpectedNull("googleAnalytics", "googleAnalytics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 the name is still pending, so it is skipped before the value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Analytics(
        googleAnalytics = googleAnalytics ?: throw ConstructorDefaultMarker.missingProperty("googleAnalytics", "googleAnalytics", reader)
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: Analytics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("googleAnalytics")
    googleAnalyticsAdapter.toJson(writer, value_.googleAnalytics)
    writer.endObject()
  }
}
