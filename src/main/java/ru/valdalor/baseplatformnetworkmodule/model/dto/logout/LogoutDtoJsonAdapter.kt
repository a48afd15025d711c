/*
 * Converts LogoutDto to and from a JSON object with "accessToken" and "refreshToken" keys, using
 * one shared nullable string adapter for both. Neither property has a default, so a missing key
 * leaves its value null and no presence mask is needed.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LogoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutDto>() {
  /**
   * Option index 0 feeds email and index 1 feeds firstName, so this order must match the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LogoutDto {
    reader.beginObject()

    var email: String? = null
    var firstName: String? = null
    // Unknown keys are skipped together with their values, and a key seen twice keeps its last
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return LogoutDto(
        email = email,
        firstName = firstName,
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogoutDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LogoutDto)"
}
