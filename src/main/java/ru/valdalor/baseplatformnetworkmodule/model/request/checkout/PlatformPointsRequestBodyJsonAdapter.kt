/*
 * Converts PlatformPointsRequestBody to and from a JSON object with the single key "shipment". The
 * nested object is handed to the Shipment adapter that the given Moshi resolves in the
 * constructor. Reading fails if shipment is absent or is JSON null, and writing needs a non-null
 * body.
 */
package ru.valdalor.baseplatformnetworkmodule.model.request.checkout

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class PlatformPointsRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformPointsRequestBody>() {
  /**
   * selectName matches keys against this table: "shipment" gives 0 and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipment")

  private val shipmentAdapter: JsonAdapter<PlatformPointsRequestBody.Shipment> =
      moshi.adapter(PlatformPointsRequestBody.Shipment::class.java, emptySet(), "shipment")

  /**
   * For {"shipment":{...},"extra":1}, the shipment is parsed and "extra" is skipped. If "shipment"
   * appears twice, the later value replaces the earlier one. The missing-property check runs only
   * after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): PlatformPointsRequestBody {
    var shipment: PlatformPointsRequestBody.Shipment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shipment = shipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipment",
            "shipment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlatformPointsRequestBody(
        shipment = shipment ?: throw Util.missingProperty("shipment", "shipment", reader)
    )
  }

  /**
   * A null body throws at once rather than writing a JSON null, so callers that need null support
   * must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PlatformPointsRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipment")
    shipmentAdapter.toJson(writer, value_.shipment)
    writer.endObject()
  }

  /**
   * The buffer capacity 47 equals the label's length: 21 characters of prefix, 25 of class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlatformPointsRequestBody").append(')')
    }
}
