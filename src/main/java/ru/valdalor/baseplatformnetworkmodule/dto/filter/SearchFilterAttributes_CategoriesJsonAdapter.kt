/*
 * Reads and writes SearchFilterAttributes.Categories as a JSON object with title and values keys,
 * using a string adapter and a parameterized list adapter obtained from Moshi when the adapter is
 * built. fromJson walks the object once, routing each known name by its options index into local
 * variables, then constructs the data class. toJson emits the same two keys, and the categories
 * type literal is fixed by the class rather than serialized.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SearchFilterAttributes_CategoriesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFilterAttributes.Categories>() {
  /**
   * The branch numbers in fromJson follow this order: index 0 is title and index 1 is values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The element type is SearchFilterBoolValueDto, the same list type Bool uses.
   */
  private val nullableListOfSearchFilterBoolValueDtoAdapter:
      JsonAdapter<List<SearchFilterBoolValueDto>?> =
      moshi.adapter(IconButtonContent.newParameterizedType(List::class.java, SearchFilterBoolValueDto::class.java),
      emptySet(), "values")

  /**
   * Capacity 55 equals 21 for "GeneratedJsonAdapter(", plus 33 for
   * "SearchFilterAttributes.Categories", plus 1 for ")".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SearchFilterAttributes.Categories").append(')') }

  override fun fromJson(reader: JsonReader): SearchFilterAttributes.Categories {
    // Absent or null keys leave these null, and the constructor accepts null for both.
    var title: String? = null
    var values: List<SearchFilterBoolValueDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unrecognised names, type included, return -1; skipping the name then the value keeps the
      // reader aligned on the next key.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> values = nullableListOfSearchFilterBoolValueDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object before returning.
    reader.endObject()
    return SearchFilterAttributes.Categories(
        title = title,
        values = values
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: SearchFilterAttributes.Categories?) {
    // Null input throws here; nullable output needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written title first, then values, both present even when their values are null.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("values")
    nullableListOfSearchFilterBoolValueDtoAdapter.toJson(writer, value_.values)

    writer.endObject()
  }
}
