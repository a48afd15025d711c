/*
 * Reads and writes ShipmentCourier, with the payload handled by the Payload adapter. fromJson uses
 * a bit mask to record whether deliveryGroup was present. If it was, the primary constructor is
 * called directly. If not, a cached reflective constructor is used so that the Kotlin default
 * fills in the value.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShipmentCourierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentCourier>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryGroup", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryGroup")

  private val payloadAdapter: JsonAdapter<ShipmentCourier.Payload> =
      moshi.adapter(ShipmentCourier.Payload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<ShipmentCourier>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ShipmentCourier)") }

  override fun fromJson(reader: JsonReader): ShipmentCourier {
    var deliveryGroup: String? = null
    var payload: ShipmentCourier.Payload? = null
    // Bit 0 stands for deliveryGroup: it stays set while the key is absent and is cleared once a
    // value is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deliveryGroup = stringAdapter.fromJson(reader)
          if (deliveryGroup == null) throw Util.unexpectedNull("deliveryGroup", "deliveryGroup", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          payload = payloadAdapter.fromJson(reader)
          if (payload == null) throw Util.unexpectedNull("payload", "payload", reader)
          }
        else -> {
          
        }
      }
    }
    reader.endObject()
    // Example: when deliveryGroup was read, mask0 equals 0xfffffffe and the direct path runs. When
    // it is missing, mask0 stays -1 and control falls through to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      if (payload == null) throw Util.missingProperty("payload", "payload", reader)
      return ShipmentCourier(
          deliveryGroup = deliveryGroup as String,
          payload = payload,
      )
    }
    val localConstructor: Constructor<ShipmentCourier> = this.constructorRef ?:
        ShipmentCourier::class.java.getDeclaredConstructor(String::class.java,
        ShipmentCourier.Payload::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    if (payload == null) throw Util.missingProperty("payload", "payload", reader)
    // The mask tells the constructor which parameters to default, so with bit 0 set, deliveryGroup
    // becomes "courier". The trailing null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        deliveryGroup,
        payload,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShipmentCourier?) {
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
}
