/*
 * Reads and writes ProductDto.Picture as a JSON object holding the string keys "cdnType" and
 * "url". One nullable String adapter from Moshi serves both fields. Names outside the two options
 * are skipped together with their values, and absent keys stay null.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class ProductDto_PictureJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto.Picture>() {
  /**
   * Index 0 means cdnType and index 1 means url, which must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cdnType", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "cdnType")

  public override fun fromJson(reader: JsonReader): ProductDto.Picture {
    var cdnType: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cdnType = nullableStringAdapter.fromJson(reader)
        // A duplicated "url" key overwrites the earlier value, so the last one read is used.
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDto.Picture(
        cdnType = cdnType,
        url = url,
    )
  }

  /**
   * Output always names both fields, in the order cdnType then url. A null Picture throws before
   * anything is written.
   */
  public override fun toJson(writer: JsonOutputWriter, value_: ProductDto.Picture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cdnType")
    nullableStringAdapter.toJson(writer, value_.cdnType)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProductDto.Picture").append(')') }
}
