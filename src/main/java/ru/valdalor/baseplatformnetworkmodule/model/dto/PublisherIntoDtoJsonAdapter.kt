/*
 * Turns a JSON object with the keys title and url into PublisherIntoDto and back. fromJson accepts
 * the keys in any order and skips unknown ones, and toJson always writes title first and then url.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class PublisherIntoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublisherIntoDto>() {
  /**
   * The when branches below use these positions, 0 for title and 1 for url, so this list and those
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  /**
   * A single string adapter serves both fields, and title is only the name used in Moshi's error
   * messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): PublisherIntoDto {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that never appears, or that holds a JSON null, stays null, and a repeated key keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PublisherIntoDto(
        title = title,
        url = url
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: PublisherIntoDto?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the text built here: 21 for the prefix, 16 for the class name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PublisherIntoDto").append(')') }
}
