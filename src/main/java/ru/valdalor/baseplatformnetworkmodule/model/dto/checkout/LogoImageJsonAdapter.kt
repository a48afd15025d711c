/*
 * Reads and writes LogoImage as a JSON object with the keys "cdnType" and "url". Both keys go
 * through one nullable String adapter. Unknown keys are skipped, and toJson writes both names in a
 * fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter

public class LogoImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cdnType", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cdnType")

  /**
   * No bitmask is needed here because LogoImage has no default values. A missing key leaves its
   * local variable at null, and the constructor is always called directly.
   */
  public override fun fromJson(reader: JsonReader): LogoImage {
    var cdnType: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cdnType = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins. Each branch simply overwrites the local
    // variable.
    return LogoImage(
        cdnType = cdnType,
        url = url
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: LogoImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cdnType")
    nullableStringAdapter.toJson(writer, value_.cdnType)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for "LogoImage", 1 for ')'.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LogoImage").append(')') }
}
