/*
 * Converts CheckoutFrom.Product to and from a JSON object with one known key, payload, whose
 * object is passed to the Moshi adapter for ProductPayload. A missing or null payload makes
 * reading throw; writing emits only payload, since strategy is fixed to product by the Product
 * constructor.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CheckoutFrom_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutFrom.Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val productPayloadAdapter: JsonAdapter<CheckoutFrom.Product.ProductPayload> =
      moshi.adapter<CheckoutFrom.Product.ProductPayload>(CheckoutFrom.Product.ProductPayload::class.java,
      emptySet(), "payload")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckoutFrom.Product").append(')')
    }

  public override fun fromJson(reader: JsonReader): CheckoutFrom.Product {
    var payload: CheckoutFrom.Product.ProductPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped name and value together so the reader stays positioned on the
          // next key.
          reader.skipValue()
        }
        // Explicit null fails here with unexpectedNull; an absent key fails below with
        // missingProperty.
        0 -> payload = productPayloadAdapter.fromJson(reader) ?: throw unexpectedNull("payload",
            "payload", reader)
        else -> {  }
      }
    }
    reader.endObject()
    return CheckoutFrom.Product(
        payload = payload ?: throw missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutFrom.Product?) {
    // Null input throws instead of becoming JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    productPayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
