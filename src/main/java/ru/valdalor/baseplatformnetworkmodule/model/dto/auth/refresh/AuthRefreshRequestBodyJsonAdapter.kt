/*
 * Moshi adapter that turns AuthRefreshRequestBody into a JSON object with one required string key,
 * refreshToken, and reads it back. Reading matches keys against the options table and skips
 * unknown keys. It builds the body only after the object closes. Writing emits the same single
 * key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.auth.refresh

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class AuthRefreshRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthRefreshRequestBody>() {
  /**
   * selectName returns index 0 of these options for refreshToken and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  override fun fromJson(reader: JsonReader): AuthRefreshRequestBody {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, while an absent key is caught after endObject; if the
        // key repeats, the last value wins.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
      }
    }
    reader.endObject()
    return AuthRefreshRequestBody(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
    )
  }

  override fun toJson(writer_: JsonWriter, value_: AuthRefreshRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer_.beginObject()
    writer_.name("refreshToken")
    stringAdapter.toJson(writer_, value_.refreshToken)
    writer_.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthRefreshRequestBody").append(')') }
}
