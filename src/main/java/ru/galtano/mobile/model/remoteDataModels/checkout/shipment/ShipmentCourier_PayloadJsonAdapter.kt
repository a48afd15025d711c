/*
 * Reads and writes the courier Payload, handing each field to the adapter that the Moshi instance
 * supplies for its type. location and delivery are required: an explicit null or a missing key
 * throws. address and note become null when absent. The note field alone is looked up with the
 * SerializeNullField qualifier, so its reading and writing follow whatever adapter is registered
 * for that qualifier.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery

public class ShipmentCourier_PayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentCourier.Payload>() {
  /**
   * The order of these names matches the branch numbers in fromJson's when, and changing one means
   * changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "delivery", "address", "note")

  private val locationAdapter: JsonAdapter<ShipmentCourier.Payload.Location> =
      moshi.adapter(ShipmentCourier.Payload.Location::class.java, emptySet(), "location")

  private val checkoutDeliveryAdapter: JsonAdapter<CheckoutDelivery> =
      moshi.adapter(CheckoutDelivery::class.java, emptySet(), "delivery")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  /**
   * Because of the qualifier in the lookup, a different adapter can handle note than the plain
   * string adapters used for other fields.
   */
  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNullField()), "note")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(ShipmentCourier.Payload)") }

  override fun fromJson(reader: JsonReader): ShipmentCourier.Payload {
    var location: ShipmentCourier.Payload.Location? = null
    var delivery: CheckoutDelivery? = null
    var address: Address? = null
    var note: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          location = locationAdapter.fromJson(reader)
          if (location == null) throw Util.unexpectedNull("location", "location", reader)
          }
        1 -> {
          delivery = checkoutDeliveryAdapter.fromJson(reader)
          if (delivery == null) throw Util.unexpectedNull("delivery", "delivery", reader)
          }
        // An absent address and an explicit null both leave address null; an object present here
        // is parsed by the Address adapter that Moshi supplies.
        2 -> address = nullableAddressAdapter.fromJson(reader)
        3 -> note = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        else -> {
          
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object is read, so key order in the input does not
    // matter.
    if (location == null) throw Util.missingProperty("location", "location", reader)
    if (delivery == null) throw Util.missingProperty("delivery", "delivery", reader)
    return ShipmentCourier.Payload(
        location = location,
        delivery = delivery,
        address = address,
        note = note,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShipmentCourier.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in the order location, delivery, address, note, whatever order
    // they arrived in.
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("delivery")
    checkoutDeliveryAdapter.toJson(writer, value_.delivery)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("note")
    nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.note)
    writer.endObject()
  }
}
