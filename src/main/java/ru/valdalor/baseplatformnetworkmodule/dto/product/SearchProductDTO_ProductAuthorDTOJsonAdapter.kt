/*
 * Reads and writes SearchProductDTO.ProductAuthorDTO for Moshi over six keys, using one Int, one
 * String and one Boolean adapter, the String one shared by the four text fields. Unlike the
 * pagination adapters it keeps no mask and calls the primary constructor with every value, so a
 * key that is absent and one sent as JSON null both end up as null.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.product

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader

import ru.valdalor.baseplatformnetworkmodule.model.dto.product.SearchProductDTO

@JvmSuppressWildcards
public class SearchProductDTO_ProductAuthorDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchProductDTO.ProductAuthorDTO>() {
  /**
   * The index order of these names must match the when branches in fromJson: id is 0 and
   * isForeignAgent is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "middleName",
      "url", "isForeignAgent")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForeignAgent")

  /**
   * Each local starts at null, the value it keeps if its key never appears.
   */
  public override fun fromJson(reader: JsonReader): SearchProductDTO.ProductAuthorDTO {
    var id: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    var url: String? = null
    var isForeignAgent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name outside options is dropped with its whole value, so the parse tolerates fields
          // this class does not model.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> middleName = nullableStringAdapter.fromJson(reader)
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> isForeignAgent = nullableBooleanAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    return SearchProductDTO.ProductAuthorDTO(
      id = id,
      firstName = firstName,
      lastName = lastName,
      middleName = middleName,
      url = url,
      isForeignAgent = isForeignAgent,
    )
  }

  /**
   * Writes the six keys in the same order as options, under the JSON names, which here equal the
   * property names.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchProductDTO.ProductAuthorDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("isForeignAgent")
    nullableBooleanAdapter.toJson(writer, value_.isForeignAgent)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SearchProductDTO.ProductAuthorDTO").append(')')
    }
}
