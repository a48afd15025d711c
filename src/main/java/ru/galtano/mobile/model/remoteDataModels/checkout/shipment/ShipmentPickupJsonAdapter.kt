/*
 * Reads and writes ShipmentPickup with Moshi, delegating the string and payload values to adapters
 * looked up once in the constructor. fromJson records in a bit mask which parameters with defaults
 * appeared, then picks either the plain constructor or the defaults constructor, which it finds by
 * reflection and caches.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShipmentPickupJsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentPickup>() {
  @Volatile
  private var constructorRef: Constructor<ShipmentPickup>? = null
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryGroup", "payload")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "deliveryGroup")
  private val payloadAdapter: JsonAdapter<ShipmentPickup.Payload> =
      moshi.adapter(ShipmentPickup.Payload::class.java, emptySet(), "payload")

  override fun fromJson(reader: JsonReader): ShipmentPickup? {
    reader.beginObject()
    var deliveryGroup: String? = null
    var payload: ShipmentPickup.Payload? = null
    // Starts at -1 with every bit set; bit 0 stands for deliveryGroup and is cleared once that key
    // is read. payload has no default, so no bit is cleared for it.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliveryGroup = stringAdapter.fromJson(reader)
          if (deliveryGroup == null) {
            // An explicit JSON null for deliveryGroup is rejected rather than replaced by the
            // default.
            throw Util.unexpectedNull("deliveryGroup", "deliveryGroup", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          payload = payloadAdapter.fromJson(reader)
          if (payload == null) {
            throw Util.unexpectedNull("payload", "payload", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"deliveryGroup":"x","payload":{...}} leaves mask0 at -2 and takes this branch;
    // without deliveryGroup it stays -1, null is passed below, and the set bit makes the
    // constructor use the default group. Both routes reject a missing payload.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ShipmentPickup(
          deliveryGroup as String,
          payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    } else  {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShipmentPickup> = this.constructorRef ?:
          ShipmentPickup::class.java.getDeclaredConstructor(String::class.java,
          ShipmentPickup.Payload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructor.newInstance(
          deliveryGroup,
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written; a null ShipmentPickup itself is refused, so callers that need
   * null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShipmentPickup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryGroup")
    stringAdapter.toJson(writer, value_.deliveryGroup)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShipmentPickup").append(')') }
}
