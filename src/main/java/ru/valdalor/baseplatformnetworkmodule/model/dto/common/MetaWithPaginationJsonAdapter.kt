/*
 * Maps a JSON object that holds one required "pagination" object to MetaWithPagination. The nested
 * object is handed to the Pagination adapter supplied by Moshi. fromJson skips unknown keys and
 * rejects both a null and a missing pagination. toJson writes the single key back.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetaWithPaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaWithPagination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagination")

  private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java,
      emptySet(), "pagination")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MetaWithPagination").append(')') }

  override fun fromJson(reader: JsonReader): MetaWithPagination {
    var pagination: Pagination? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result fails here at once with an error that names the property, the JSON key and
        // the reader's path.
        0 -> pagination = paginationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pagination", "pagination", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetaWithPagination(
      pagination = pagination ?: throw Util.missingProperty("pagination",
          "pagination", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MetaWithPagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
