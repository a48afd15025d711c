/*
 * Streams AuthorDto.AuthorInfoDto to and from JSON as a flat object with one boolean and five
 * string fields. Reading keeps each field null until its key appears, skips unknown keys and never
 * fails for a missing or null field. Writing always emits all six keys in declaration order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class AuthorDto_AuthorInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorDto.AuthorInfoDto>() {
  /**
   * Order matters here: selectName returns the key's position in this table, and fromJson maps
   * positions 0 to 5 onto the fields in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "isForeignAgent",
      "attendedForeignAgentsText",
      "name",
      "secondName",
      "surname",
      "url"
  )

  /**
   * The boxed Boolean class gives an adapter for a nullable value, so a JSON null reads as null
   * rather than false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isForeignAgent")

  /**
   * One String adapter serves all five string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "attendedForeignAgentsText")

  /**
   * 45 is the exact length: 21 prefix characters, 23 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AuthorDto.AuthorInfoDto").append(')')
  } 

  override fun fromJson(reader: JsonReader): AuthorDto.AuthorInfoDto {
    var isForeignAgent: Boolean? = null
    var attendedForeignAgentsText: String? = null
    var name: String? = null
    var secondName: String? = null
    var surname: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isForeignAgent = nullableBooleanAdapter.fromJson(reader)
        1 -> attendedForeignAgentsText = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> secondName = nullableStringAdapter.fromJson(reader)
        4 -> surname = nullableStringAdapter.fromJson(reader)
        5 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorDto.AuthorInfoDto(
        isForeignAgent = isForeignAgent,
        attendedForeignAgentsText = attendedForeignAgentsText,
        name = name,
        secondName = secondName,
        surname = surname,
        url = url
        )
  }

  override fun toJson(writer: JsonWriter, value_: AuthorDto.AuthorInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and null fields are passed to the
    // adapters unchanged.
    writer.beginObject()
    writer.name("isForeignAgent")
    nullableBooleanAdapter.toJson(writer, value_.isForeignAgent)
    writer.name("attendedForeignAgentsText")
    nullableStringAdapter.toJson(writer, value_.attendedForeignAgentsText)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("secondName")
    nullableStringAdapter.toJson(writer, value_.secondName)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
