/*
 * Converts DeleteProductRatingRequestBody to and from a one-member JSON object {"productId":
 * "..."}, delegating the string to Moshi's String adapter. fromJson skips unknown keys and throws
 * when productId is absent or null. toJson writes only that key and rejects a null body.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import app.interaction.SharedUtils

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class DeleteProductRatingRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteProductRatingRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  public override fun toString(): String =
      SharedUtils.buildMessage(52, "GeneratedJsonAdapter(DeleteProductRatingRequestBody)")

  public override fun fromJson(reader: JsonReader): DeleteProductRatingRequestBody {
    var productId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "productId" and -1 for other keys, whose name and value are both
      // skipped to keep the reader aligned.
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader)
          // A null value is rejected immediately; with duplicate keys the last string wins.
          if (productId == null) {
            throw ConstructorDefaultMarker.unexpectedNull(
                "productId", "productId",
                reader
            )
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // productId is still null here only if the key was never seen, for example {"other":1}.
    return DeleteProductRatingRequestBody(productId = productId ?: throw
        ConstructorDefaultMarker.missingProperty("productId", "productId", reader))
  }

  public override fun toJson(writer: JsonOutputWriter, value_: DeleteProductRatingRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }
}
