/*
 * Reads and writes RocketDto as a JSON object whose only recognized key is "isRocketAvailable".
 * fromJson skips unknown keys and lets a later duplicate key overwrite an earlier one. It builds
 * the DTO once the object closes, and no key is required. toJson emits the same single key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RocketDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RocketDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isRocketAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRocketAvailable")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RocketDto").append(')') }

  override fun fromJson(reader: JsonReader): RocketDto {
    // Stays null when the key is absent or its value is JSON null, and both cases give a null
    // property.
    var isRocketAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isRocketAvailable = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RocketDto(
      isRocketAvailable = isRocketAvailable
    )
  }

  override fun toJson(writer: JsonWriter, value_: RocketDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRocketAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isRocketAvailable)
    writer.endObject()
  }
}
