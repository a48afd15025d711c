/*
 * Reads and writes SearchFilterAttributes.Range as a JSON object with "title" and "values". Unlike
 * the Match adapters, "values" here holds a single PlatformFilterRangeValueDto object rather than
 * a list, so it goes through the adapter Moshi supplies for that type.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter

public class SearchFilterAttributes_RangeJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterAttributes.Range>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullablePlatformFilterRangeValueDtoAdapter:
      JsonAdapter<PlatformFilterRangeValueDto?> = moshi.adapter(PlatformFilterRangeValueDto::class.java,
      emptySet(), "values")

  override fun toString(): String = "GeneratedJsonAdapter(" + "SearchFilterAttributes.Range" + ")"

  override fun fromJson(reader: JsonReader): SearchFilterAttributes.Range {
    var title: String? = null
    var values: PlatformFilterRangeValueDto? = null
    // beginObject needs the next token to be an object, so a JSON null or an array here makes
    // Moshi throw instead of returning a Range.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> values = nullablePlatformFilterRangeValueDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields absent from the input reach the constructor as null, so title and values stay
    // nullable.
    return SearchFilterAttributes.Range(
        title = title,
        values = values
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: SearchFilterAttributes.Range?) {
    // Callers that may pass null must use nullSafe() on this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("values")
    nullablePlatformFilterRangeValueDtoAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
