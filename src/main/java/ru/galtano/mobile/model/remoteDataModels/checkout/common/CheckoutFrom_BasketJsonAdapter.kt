/*
 * Reads and writes CheckoutFrom.Basket as a JSON object whose only known key is payload, handing
 * the nested object to the Moshi adapter for BasketPayload. Reading insists that payload is
 * present and non-null; writing emits payload alone, because strategy comes from the Basket
 * constructor rather than from JSON.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CheckoutFrom_BasketJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutFrom.Basket>() {
  /**
   * selectName maps payload to index 0 and returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val basketPayloadAdapter: JsonAdapter<CheckoutFrom.Basket.BasketPayload> =
      moshi.adapter<CheckoutFrom.Basket.BasketPayload>(CheckoutFrom.Basket.BasketPayload::class.java,
      emptySet(), "payload")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CheckoutFrom.Basket").append(')')
    }

  public override fun fromJson(reader: JsonReader): CheckoutFrom.Basket {
    var payload: CheckoutFrom.Basket.BasketPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws unexpectedNull; an absent key instead fails later with
        // missingProperty.
        0 -> payload = basketPayloadAdapter.fromJson(reader) ?: throw unexpectedNull("payload",
            "payload", reader)
        else -> {  }
      }
    }
    reader.endObject()
    return CheckoutFrom.Basket(
        payload = payload ?: throw missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutFrom.Basket?) {
    // Null input throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    basketPayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
