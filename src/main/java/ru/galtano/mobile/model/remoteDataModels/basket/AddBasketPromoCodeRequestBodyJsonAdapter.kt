/*
 * Converts AddBasketPromoCodeRequestBody to and from a JSON object that has one required string
 * field, promoCode. fromJson reads the object key by key and skips unknown keys. It fails if
 * promoCode is null or absent. toJson writes the single field and rejects a null body.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class AddBasketPromoCodeRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddBasketPromoCodeRequestBody>() {
  /**
   * Key table for selectName: index 0 matches promoCode, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoCode")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AddBasketPromoCodeRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): AddBasketPromoCodeRequestBody {
    var promoCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here. A missing key is handled separately and is
        // caught only after the whole object has been read.
        0 -> promoCode = stringAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("promoCode", "promoCode",
            reader)
      }
    }
    reader.endObject()
    return AddBasketPromoCodeRequestBody(
        promoCode = promoCode ?: throw ConstructorDefaultMarker.missingProperty("promoCode", "promoCode", reader)
    )
  }

  public override fun toJson(writer: JsonOutputWriter, value_: AddBasketPromoCodeRequestBody?): Unit {
    // A null body is refused rather than written as JSON null; callers that need that must wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoCode")
    stringAdapter.toJson(writer, value_.promoCode)
    writer.endObject()
  }
}
