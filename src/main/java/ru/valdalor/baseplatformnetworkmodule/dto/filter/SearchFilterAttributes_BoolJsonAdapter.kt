/*
 * Converts SearchFilterAttributes.Bool to and from a JSON object keyed by title and values,
 * delegating each value to a nullable adapter fetched from Moshi once at construction. fromJson
 * matches streamed names against a prebuilt options table, fills two locals, then builds the data
 * class. toJson writes both keys in a fixed order, and the filter type string is never touched.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SearchFilterAttributes_BoolJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFilterAttributes.Bool>() {
  /**
   * selectName returns each name's index here (0 for title, 1 for values), and the when in
   * fromJson depends on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfSearchFilterBoolValueDtoAdapter:
      JsonAdapter<List<SearchFilterBoolValueDto>?> =
      moshi.adapter(IconButtonContent.newParameterizedType(List::class.java, SearchFilterBoolValueDto::class.java),
      emptySet(), "values")

  /**
   * Capacity 49 is exact: 21 characters for "GeneratedJsonAdapter(", 27 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchFilterAttributes.Bool").append(')') }

  override fun fromJson(reader: JsonReader): SearchFilterAttributes.Bool {
    // Both locals start null, so a missing key, a JSON null or an empty object yields null fields.
    // A repeated key keeps the last value read.
    var title: String? = null
    var values: List<SearchFilterBoolValueDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key, such as type, gives -1, and its name and value are skipped so parsing can
      // continue.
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
    return SearchFilterAttributes.Bool(
        title = title,
        values = values
    )
  }

  /**
   * A null argument is rejected up front rather than emitted as JSON null.
   */
  override fun toJson(writer: JsonOutputWriter, value_: SearchFilterAttributes.Bool?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written, title before values. Whether null values survive in the
    // output depends on the writer's null-serialization setting.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("values")
    nullableListOfSearchFilterBoolValueDtoAdapter.toJson(writer, value_.values)

    writer.endObject()
  }
}
