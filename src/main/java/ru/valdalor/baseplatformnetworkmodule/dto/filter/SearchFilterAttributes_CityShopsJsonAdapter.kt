/*
 * Maps SearchFilterAttributes.CityShops to and from a JSON object with title and values, where
 * values is a list of SearchFilterCityValueDto. Moshi supplies the nullable string and list
 * adapters once at construction. fromJson dispatches on the options index, with unknown names
 * skipped, and toJson mirrors it, writing title then values. No type key is read or written
 * because CityShops fixes customerCityShops in its own constructor call.
 */
package ru.valdalor.baseplatformnetworkmodule.dto.filter

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class SearchFilterAttributes_CityShopsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFilterAttributes.CityShops>() {
  /**
   * Index 0 maps to title and index 1 to values; the when branches below assume this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The list type is built with newParameterizedType, so Moshi returns an adapter for List of
   * SearchFilterCityValueDto rather than a raw List.
   */
  private val nullableListOfSearchFilterCityValueDtoAdapter:
      JsonAdapter<List<SearchFilterCityValueDto>?> =
      moshi.adapter(IconButtonContent.newParameterizedType(List::class.java, SearchFilterCityValueDto::class.java),
      emptySet(), "values")

  /**
   * Capacity 54 is exact: 21 + 32 for "SearchFilterAttributes.CityShops" + 1.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SearchFilterAttributes.CityShops").append(')') }

  override fun fromJson(reader: JsonReader): SearchFilterAttributes.CityShops {
    // With no matching key, or a JSON null value, these stay null. When a key repeats, the later
    // value overwrites the earlier one.
    var title: String? = null
    var values: List<SearchFilterCityValueDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks a name outside the options, which is dropped along with its value.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> values = nullableListOfSearchFilterCityValueDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must follow the loop so the object's end is consumed before the result is built.
    reader.endObject()
    return SearchFilterAttributes.CityShops(
        title = title,
        values = values
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: SearchFilterAttributes.CityShops?) {
    // Passing null throws instead of writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always emitted in this order, whatever their values.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)

    writer.name("values")
    nullableListOfSearchFilterCityValueDtoAdapter.toJson(writer, value_.values)

    writer.endObject()
  }
}
