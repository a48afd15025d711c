/*
 * Turns a JSON object with the single key phraseText into PopularSearchPhraseDto and back.
 * fromJson matches each key by its index in options and builds the DTO after the object ends,
 * while toJson rejects a null value and writes the key.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class PopularSearchPhraseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PopularSearchPhraseDto>() {
  /**
   * selectName returns a position in this list, so the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phraseText")

  /**
   * The last argument is only the name that Moshi uses in its error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phraseText")

  override fun fromJson(reader: JsonReader): PopularSearchPhraseDto {
    var phraseText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key or a JSON null leaves phraseText null, and if the key repeats, the last
      // value wins.
      when (reader.selectName(options)) {
        0 -> phraseText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PopularSearchPhraseDto(
        phraseText = phraseText
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: PopularSearchPhraseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phraseText")
    nullableStringAdapter.toJson(writer, value_.phraseText)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the text built here: 21 for the prefix, 22 for the class name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PopularSearchPhraseDto").append(')') }
}
