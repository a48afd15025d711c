/*
 * Reads and writes ShipmentMail.Payload with the keys "location", "delivery" and "address",
 * handing each value to the Moshi adapter for its type. No parameter has a default, so fromJson
 * collects the three values and calls the constructor directly, with no mask and no reflection.
 * location and delivery must be present and non-null, while address may be null or absent. toJson
 * always writes all three keys in that order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery

class ShipmentMail_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentMail.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location", "delivery",
        "address")
    
    private val locationAdapter: JsonAdapter<ShipmentMail.Payload.Location> =
        moshi.adapter(ShipmentMail.Payload.Location::class.java, emptySet(), "location")
    
    private val checkoutDeliveryAdapter: JsonAdapter<CheckoutDelivery> =
        moshi.adapter(CheckoutDelivery::class.java, emptySet(), "delivery")
    
    /**
     * Declared nullable so that a JSON null for address passes through as null instead of failing.
     */
    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
        emptySet(), "address")
    
    override fun fromJson(reader: JsonReader): ShipmentMail.Payload {
        reader.beginObject()
        var location: ShipmentMail.Payload.Location? = null
        var delivery: CheckoutDelivery? = null
        var address: Address? = null
        while (reader.hasNext())  {
            when (reader.selectName(options)) {
                // A JSON null for location fails here. If the key never appears, the check after
                // endObject fails instead.
                0 -> location = locationAdapter.fromJson(reader) ?: throw unexpectedNull("location",
                    "location", reader)
                1 -> delivery = checkoutDeliveryAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "delivery", "delivery", reader)
                // Both a missing key and an explicit null leave address as null.
                2 -> address = nullableAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and skipValue together consume an unknown key and its whole value,
                    // however deeply nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If location and delivery are both missing, the error names location, because it is
        // checked first.
        return ShipmentMail.Payload(
            location = location ?: throw missingProperty("location", "location", reader),
            delivery = delivery ?: throw missingProperty("delivery", "delivery", reader),
            address = address
        )
    }
    
    override fun toJson(writer: JsonOutputWriter, value_: ShipmentMail.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("delivery")
        checkoutDeliveryAdapter.toJson(writer, value_.delivery)
        writer.name("address")
        // A null address is still handed to the adapter. Whether the key then appears depends on
        // that adapter and on the writer's serializeNulls setting.
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter").append('(').append("ShipmentMail.Payload")
            append(')') } 
}
