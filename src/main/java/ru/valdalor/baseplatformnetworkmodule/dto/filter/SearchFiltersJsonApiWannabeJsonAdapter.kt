/*
 * Streams SearchFiltersJsonApiWannabe to and from JSON, handing the filter list to a
 * List<PlatformSearchFilter> adapter looked up once from Moshi at construction. Decoding requires
 * data to be present and non-null and skips every other key; encoding writes only the data key.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SearchFiltersJsonApiWannabeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFiltersJsonApiWannabe>() {
  /**
   * Precomputed key table: selectName returns 0 for data and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfPlatformSearchFilterAdapter: JsonAdapter<List<PlatformSearchFilter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlatformSearchFilter::class.java),
      emptySet(), "data")

  /**
   * Capacity 49 is the exact length: 21 characters for the prefix, 27 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchFiltersJsonApiWannabe").append(')')
  } 

  override fun fromJson(reader: JsonReader): SearchFiltersJsonApiWannabe {
    var data_: List<PlatformSearchFilter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, an absent key fails after the loop, and a repeated
        // data key keeps its last value.
        0 -> data_ = listOfPlatformSearchFilterAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchFiltersJsonApiWannabe(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SearchFiltersJsonApiWannabe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPlatformSearchFilterAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
