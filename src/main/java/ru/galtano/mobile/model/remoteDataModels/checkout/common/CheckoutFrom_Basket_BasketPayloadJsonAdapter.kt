/*
 * Maps BasketPayload to and from a JSON object with a single basketId key, using a nullable String
 * adapter for the value. A missing key and an explicit null both give a null basketId, and unknown
 * keys are skipped, so absent data alone never makes reading fail.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutFrom_Basket_BasketPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<
    CheckoutFrom.Basket.BasketPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("basketId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "basketId")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CheckoutFrom.Basket.BasketPayload").append(')')
    }

  public override fun fromJson(reader: JsonReader): CheckoutFrom.Basket.BasketPayload {
    var basketId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If basketId occurs twice, the last value read wins.
        0 -> basketId = nullableStringAdapter.fromJson(reader)
        else -> {  }
      }
    }
    reader.endObject()
    return CheckoutFrom.Basket.BasketPayload(
        basketId = basketId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutFrom.Basket.BasketPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basketId")
    // The key is always named; a null value is kept or dropped according to the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.basketId)
    writer.endObject()
  }
}
