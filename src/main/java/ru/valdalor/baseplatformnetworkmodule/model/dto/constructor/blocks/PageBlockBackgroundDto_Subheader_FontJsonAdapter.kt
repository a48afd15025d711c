/*
 * Converts PageBlockBackgroundDto.Subheader.Font with both "color" and "size" required and
 * non-null. Its color is decoded by the adapter Moshi resolves for Subheader.Color.Color. fromJson
 * fails on an explicit null as soon as it reads one, and fails at the end on a member that never
 * appeared. It always builds the result through the plain constructor, so neither a mask nor a
 * reflective constructor is needed.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PageBlockBackgroundDto_Subheader_FontJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageBlockBackgroundDto.Subheader.Font>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color", "size")

  /**
   * Non-null types: a null from these adapters is treated as bad input, not as a value to store.
   */
  private val colorAdapter: JsonAdapter<PageBlockBackgroundDto.Subheader.Color.Color> =
      moshi.adapter(PageBlockBackgroundDto.Subheader.Color.Color::class.java, emptySet(), "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "size")

  override fun toString(): String = "GeneratedJsonAdapter(${"PageBlockBackgroundDto.Subheader.Font"})"

  override fun fromJson(reader: JsonReader): PageBlockBackgroundDto.Subheader.Font {
    var color: PageBlockBackgroundDto.Subheader.Color.Color? = null
    var size: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = colorAdapter.fromJson(reader)
          // An explicit "color": null fails at once through unexpectedNull, before any later
          // members are read.
          if (color == null) {
            throw Util.unexpectedNull("color", "color", reader)
          }
        }
        1 -> {
          size = stringAdapter.fromJson(reader)
          if (size == null) {
            throw Util.unexpectedNull("size", "size", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member absent from the JSON leaves its local null, and the elvis operator then throws
    // missingProperty. For example, {"size":"m"} fails with color reported missing.
    return PageBlockBackgroundDto.Subheader.Font(
        color = color ?: throw Util.missingProperty("color", "color", reader),
        size = size ?: throw Util.missingProperty("size", "size", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageBlockBackgroundDto.Subheader.Font?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    // value_.color is a non-null property, so the nested adapter always receives an object to
    // write.
    colorAdapter.toJson(writer, value_.color)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
