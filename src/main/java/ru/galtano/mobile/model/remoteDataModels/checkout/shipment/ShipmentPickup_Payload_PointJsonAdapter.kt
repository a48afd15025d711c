/*
 * Reads and writes ShipmentPickup.Payload.Point. Its three fields are all required and have no
 * defaults, so the constructor is called directly once the object ends. One string adapter serves
 * both code and address.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShipmentPickup_Payload_PointJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentPickup.Payload.Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryId", "code", "address")
  /**
   * Looked up for the primitive int type; Moshi's int reading fails on a fraction or a value
   * outside the Int range rather than truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "deliveryId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): ShipmentPickup.Payload.Point? {
    reader.beginObject()
    var deliveryId: Int? = null
    var code: String? = null
    var address: String? = null
    // Keys may appear in any order; unknown ones are skipped with their values, and a repeated key
    // keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliveryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryId",
              "deliveryId", reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so if deliveryId and address are both absent,
    // the error names deliveryId.
    return ShipmentPickup.Payload.Point(
        deliveryId = deliveryId ?: throw Util.missingProperty("deliveryId", "deliveryId", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  /**
   * Writes deliveryId, code and address in that order, each through the adapter that reads it.
   */
  override fun toJson(writer: JsonWriter, value_: ShipmentPickup.Payload.Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryId")
    intAdapter.toJson(writer, value_.deliveryId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ShipmentPickup.Payload.Point").append(')') }
}
