/*
 * Reads and writes ShipmentPayload as a JSON object with location, delivery and address keys,
 * handing each value to an adapter obtained from the Moshi instance for its type. location and
 * delivery must be present and non-null, while address may be absent or null and then stays null.
 * Keys are matched by their position in options, unknown keys are skipped with their values, and a
 * repeated key keeps its last value.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutDelivery
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Address
import ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail.SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload.Location

class SummaryMailRequestBody_Stage_StagePayload_Shipment_ShipmentPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShipmentPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location", "delivery", "address")

    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val checkoutDeliveryAdapter: JsonAdapter<CheckoutDelivery> =
        moshi.adapter(CheckoutDelivery::class.java, emptySet(), "delivery")

    private val nullableAddressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): ShipmentPayload {
        reader.beginObject()
        var location: Location? = null
        var delivery: CheckoutDelivery? = null
        var address: Address? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, whereas a missing key is caught only after
                // the loop by missingProperty.
                0 -> location = locationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                1 -> delivery = checkoutDeliveryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                // There is no null check, so a JSON null and an absent key both leave address null
                // and cannot be told apart afterwards.
                2 -> address = nullableAddressAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so when both are missing the error
        // names location.
        return ShipmentPayload(
            location ?: throw Util.missingProperty("location", "location", reader),
            delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            address,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShipmentPayload?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("delivery")
        checkoutDeliveryAdapter.toJson(writer, value_.delivery)
        writer.name("address")
        // address is written even when null; what a null produces depends on the adapter Moshi
        // supplied for Address.
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(88) { append("GeneratedJsonAdapter(SummaryMailRequestBody.Stage.StagePayload.Shipment.ShipmentPayload)") }
}
