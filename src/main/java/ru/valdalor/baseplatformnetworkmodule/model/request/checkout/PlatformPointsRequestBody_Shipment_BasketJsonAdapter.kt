/*
 * Converts a Basket to and from a JSON object with the keys discountedAmount, id, promoCode and
 * totalAmount. Three of the values are required strings that share one String adapter. promoCode
 * is read and written through a separate adapter looked up with the SerializeNullField qualifier.
 * The property basketId is bound to the JSON key "id" in both directions, and errors name both
 * spellings.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PlatformPointsRequestBody_Shipment_BasketJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformPointsRequestBody.Shipment.Basket>() {
  private val options: JsonReader.Options = JsonReader.Options.of("discountedAmount", "id",
      "promoCode", "totalAmount")

  /**
   * One String adapter serves discountedAmount, id and totalAmount. The name "discountedAmount" is
   * used only in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "discountedAmount")

  /**
   * Passing SerializeNullField as a qualifier makes Moshi pick the adapter registered for that
   * annotation rather than the plain String one.
   */
  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNullField()), "promoCode")

  override fun fromJson(reader: JsonReader): PlatformPointsRequestBody.Shipment.Basket {
    var discountedAmount: String? = null
    var basketId: String? = null
    var promoCode: String? = null
    var totalAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> discountedAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "discountedAmount", "discountedAmount", reader)
        // Errors give the property name basketId together with the JSON key "id", so a message
        // shows both.
        1 -> basketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketId", "id",
            reader)
        // promoCode has no null check, so a JSON null and an absent key both leave it null.
        2 -> promoCode = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        3 -> totalAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformPointsRequestBody.Shipment.Basket(
        discountedAmount = discountedAmount ?: throw Util.missingProperty("discountedAmount",
            "discountedAmount", reader),
        basketId = basketId ?: throw Util.missingProperty("basketId", "id", reader),
        promoCode = promoCode,
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PlatformPointsRequestBody.Shipment.Basket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discountedAmount")
    stringAdapter.toJson(writer, value_.discountedAmount)
    writer.name("id")
    stringAdapter.toJson(writer, value_.basketId)
    // The name "promoCode" is written even when the value is null, and the qualified adapter
    // decides what follows it.
    writer.name("promoCode")
    nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.promoCode)
    writer.name("totalAmount")
    stringAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }

  /**
   * The capacity 63 equals the label's length: 21 + 41 + 1 characters.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("PlatformPointsRequestBody.Shipment.Basket").append(')')
    }
}
