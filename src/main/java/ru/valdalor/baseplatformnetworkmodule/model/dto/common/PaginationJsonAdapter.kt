/*
 * Converts Pagination to and from a JSON object with five required integer keys that use
 * snake_case names. One int adapter obtained from Moshi decodes every field. fromJson gathers the
 * values in nullable locals in any key order and skips unknown keys. It builds the object only
 * after the closing brace, once all five are present. toJson always writes the keys in one fixed
 * order.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "current_page", "per_page",
      "total", "total_pages")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Pagination").append(')') }

  override fun fromJson(reader: JsonReader): Pagination {
    var count: Int? = null
    var currentPage: Int? = null
    var perPage: Int? = null
    var total: Int? = null
    var totalPages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value. A null result is rejected with an error
        // that names both the Kotlin property and the JSON key.
        0 -> count = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("count", "count", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentPage", "current_page", reader)
        2 -> perPage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("perPage", "per_page", reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total", "total", reader)
        4 -> totalPages = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalPages", "total_pages", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so only the first absent one is reported. For
    // example, {"count":3,"current_page":1,"per_page":20,"total":3} fails on totalPages.
    return Pagination(
      count = count ?: throw Util.missingProperty("count", "count", reader),
      currentPage = currentPage ?: throw Util.missingProperty("currentPage",
          "current_page", reader),
      perPage = perPage ?: throw Util.missingProperty("perPage", "per_page",
          reader),
      total = total ?: throw Util.missingProperty("total", "total", reader),
      totalPages = totalPages ?: throw Util.missingProperty("totalPages",
          "total_pages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The written key order is fixed and does not depend on the order in which fromJson read the
    // keys.
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("total_pages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.endObject()
  }
}
