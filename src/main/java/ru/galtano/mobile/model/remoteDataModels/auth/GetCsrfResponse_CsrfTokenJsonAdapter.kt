/*
 * Converts between a JSON object with one "code" string and GetCsrfResponse.CsrfToken through
 * Moshi's streaming reader and writer, using the String adapter fetched from Moshi at
 * construction. fromJson keeps the last "code" value it meets, skips every other key together with
 * its value, and builds the token after endObject. toJson writes that single field.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class GetCsrfResponse_CsrfTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCsrfResponse.CsrfToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetCsrfResponse.CsrfToken").append(')') }

  public override fun fromJson(reader: JsonReader): GetCsrfResponse.CsrfToken {
    var code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while an absent key is caught only after the loop.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"x":1} leaves code null, so missingProperty throws instead of a token being
    // built.
    return GetCsrfResponse.CsrfToken(
      code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCsrfResponse.CsrfToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
