/*
 * Converts between JSON objects with "title" and "values" keys and SearchFilterAttributes.Match,
 * reading the list through Moshi's adapter for List<SearchFilterBoolValueDto>. fromJson fills two
 * locals while it scans keys in any order, then builds the object, and toJson writes both keys
 * back in a fixed order.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types

public class SearchFilterAttributes_MatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterAttributes.Match>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfSearchFilterBoolValueDtoAdapter:
      JsonAdapter<List<SearchFilterBoolValueDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchFilterBoolValueDto::class.java),
      emptySet(), "values")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SearchFilterAttributes.Match" + ")"

  override fun fromJson(reader: JsonReader): SearchFilterAttributes.Match {
    var title: String? = null
    var values: List<SearchFilterBoolValueDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key leaves its field null.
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
    reader.endObject()
    return SearchFilterAttributes.Match(
        title = title,
        values = values
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: SearchFilterAttributes.Match?) {
    // Only non-null values can be written, so any nullable position needs this adapter wrapped
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("values")
    nullableListOfSearchFilterBoolValueDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
