/*
 * Streams AuthorDto to and from JSON, passing the author object to the nested AuthorInfoDto
 * adapter obtained from Moshi. Unlike the filter wrapper, it accepts a missing or null author and
 * yields a null property.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("author")

  private val nullableAuthorInfoDtoAdapter: JsonAdapter<AuthorDto.AuthorInfoDto?> =
      moshi.adapter(AuthorDto.AuthorInfoDto::class.java, emptySet(), "author")

  /**
   * 31 is the exact length: 21 prefix characters, 9 for AuthorDto and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AuthorDto").append(')')
  } 

  override fun fromJson(reader: JsonReader): AuthorDto {
    var author: AuthorDto.AuthorInfoDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated author key overwrites the earlier value.
        0 -> author = nullableAuthorInfoDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorDto(
        author = author
        )
  }

  override fun toJson(writer: JsonWriter, value_: AuthorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author")
    // The author key is always named, and a null author goes to the nested adapter as is.
    nullableAuthorInfoDtoAdapter.toJson(writer, value_.author)
    writer.endObject()
  }
}
