package ru.valdalor.baseplatformnetworkmodule.dto.filter

import Zb.p_2
import Zb.t_2
import bc.c_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

/**
 * Adapter for SearchFiltersJsonApiWannabe. Each name's position in options is its branch number in
 * fromJson.
 */
class SearchFiltersJsonApiWannabeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFiltersJsonApiWannabe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfPlatformSearchFilterAdapter: JsonAdapter<List<PlatformSearchFilter>> =
      moshi.adapter(t_2.d(List::class.java, PlatformSearchFilter::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchFiltersJsonApiWannabe").append(')')
  } 

  override fun fromJson(reader: JsonReader): SearchFiltersJsonApiWannabe {
    var data_: List<PlatformSearchFilter>? = null
    reader.c()
    while (reader.i()) {
      when (reader.Y(options)) {
        // A JSON null for "data" throws here rather than giving an empty list.
        0 -> data_ = listOfPlatformSearchFilterAdapter.fromJson(reader) ?:
            throw c_2.m("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.a0()
          reader.m0()
        }
      }
    }
    reader.e()
    // If "data" never appeared, data_ is still null and this throws. An empty array passes as an
    // empty list.
    return SearchFiltersJsonApiWannabe(
        data = data_ ?: throw c_2.g("data_", "data", reader)
        )
  }

  override fun toJson(writer: p_2, value_: SearchFiltersJsonApiWannabe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.l("data")
    listOfPlatformSearchFilterAdapter.toJson(writer, value_.data)
    writer.i()
  }
}
