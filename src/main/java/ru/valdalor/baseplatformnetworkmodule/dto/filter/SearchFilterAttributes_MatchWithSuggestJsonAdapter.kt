/*
 * Reads and writes SearchFilterAttributes.MatchWithSuggest the same way the Match adapter handles
 * Match, with an added "suggestionPlaceholder" string. Both string fields share one nullable
 * string adapter, and the list goes through Moshi's List<SearchFilterBoolValueDto> adapter. Keys
 * are read in any order, and toJson writes title, suggestionPlaceholder and values in that order.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.Types

public class SearchFilterAttributes_MatchWithSuggestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterAttributes.MatchWithSuggest>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the when branches in fromJson,
   * and -1 for an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "suggestionPlaceholder",
      "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfSearchFilterBoolValueDtoAdapter:
      JsonAdapter<List<SearchFilterBoolValueDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchFilterBoolValueDto::class.java),
      emptySet(), "values")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SearchFilterAttributes.MatchWithSuggest" + ")"

  override fun fromJson(reader: JsonReader): SearchFilterAttributes.MatchWithSuggest {
    var title: String? = null
    var suggestionPlaceholder: String? = null
    var values: List<SearchFilterBoolValueDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key is dropped together with its whole value, nested objects included, so extra
      // fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> suggestionPlaceholder = nullableStringAdapter.fromJson(reader)
        2 -> values = nullableListOfSearchFilterBoolValueDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchFilterAttributes.MatchWithSuggest(
        title = title,
        suggestionPlaceholder = suggestionPlaceholder,
        values = values
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: SearchFilterAttributes.MatchWithSuggest?) {
    // A null top-level value throws here. Null fields inside the object are written as JSON null,
    // which Moshi's writer drops unless serializeNulls is set.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("suggestionPlaceholder")
    nullableStringAdapter.toJson(writer, value_.suggestionPlaceholder)
    writer.name("values")
    nullableListOfSearchFilterBoolValueDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
