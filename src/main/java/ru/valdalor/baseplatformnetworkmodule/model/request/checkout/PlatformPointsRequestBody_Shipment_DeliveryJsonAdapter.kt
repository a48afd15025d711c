/*
 * Converts a Delivery to and from a JSON object with one required key, "tariffCodes", holding an
 * array of strings. The list is handled by a collection adapter that Moshi builds for the
 * parameterized type List<String>. Reading fails if the key is absent or its value is JSON null,
 * and unknown keys are skipped.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PlatformPointsRequestBody_Shipment_DeliveryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformPointsRequestBody.Shipment.Delivery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tariffCodes")

  /**
   * newParameterizedType builds the runtime type List<String>. Without it, the element type would
   * be erased and the lookup would not pair the list with a String element adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tariffCodes")

  override fun fromJson(reader: JsonReader): PlatformPointsRequestBody.Shipment.Delivery {
    // tariffCodes stays null until its key is read, so the later elvis check can tell an absent
    // key apart from a value that was read.
    var tariffCodes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array fails here with unexpectedNull, whereas an empty array [] gives an
        // empty list and passes.
        0 -> tariffCodes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "tariffCodes", "tariffCodes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformPointsRequestBody.Shipment.Delivery(
        tariffCodes = tariffCodes ?: throw Util.missingProperty("tariffCodes", "tariffCodes", reader)
    )
  }

  /**
   * The list is written as-is, so its element order in JSON matches the order of tariffCodes.
   */
  override fun toJson(writer: JsonWriter,
      value_: PlatformPointsRequestBody.Shipment.Delivery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tariffCodes")
    listOfStringAdapter.toJson(writer, value_.tariffCodes)
    writer.endObject()
  }

  /**
   * The capacity 65 equals the label's length: 21 + 43 + 1 characters.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("PlatformPointsRequestBody.Shipment.Delivery").append(')')
    }
}
