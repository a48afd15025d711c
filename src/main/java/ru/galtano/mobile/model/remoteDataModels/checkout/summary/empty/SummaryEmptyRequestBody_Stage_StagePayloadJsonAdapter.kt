/*
 * Reads and writes the stage payload object with its three required parts, shipment, customer and
 * payment, each delegated to the Moshi adapter for its own type. The Stage adapter calls this one
 * for the payload value. This one calls the Shipment adapter, which reaches the Location adapter
 * at the bottom of the tree. Keys may arrive in any order and unknown keys are skipped, but every
 * part must be present and non-null or reading fails. Writing emits the three keys in a fixed
 * order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.empty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment

class SummaryEmptyRequestBody_Stage_StagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryEmptyRequestBody.Stage.StagePayload>() {

    /**
     * The index of each name must match its when branch in fromJson: 0 is shipment, 1 is customer,
     * 2 is payment.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shipment", "customer", "payment")

    /**
     * Each part adapter is looked up once, when this adapter is constructed, and is reused for
     * every read and write.
     */
    private val shipmentAdapter: JsonAdapter<SummaryEmptyRequestBody.Stage.StagePayload.Shipment> =
        moshi.adapter(
            SummaryEmptyRequestBody.Stage.StagePayload.Shipment::class.java,
            emptySet(),
            "shipment"
        )

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(CheckoutCustomer::class.java, emptySet(), "customer")

    private val checkoutPaymentAdapter: JsonAdapter<CheckoutPayment> =
        moshi.adapter(CheckoutPayment::class.java, emptySet(), "payment")

    /**
     * Each local starts null and stays null if its key never appears, which is how a missing part
     * is detected after the loop.
     */
    override fun fromJson(reader: JsonReader): SummaryEmptyRequestBody.Stage.StagePayload {
        var shipment: SummaryEmptyRequestBody.Stage.StagePayload.Shipment? = null
        var customer: CheckoutCustomer? = null
        var payment: CheckoutPayment? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws unexpectedNull immediately rather than being treated as a
                    // missing key.
                    shipment =
                        shipmentAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "shipment",
                                "shipment",
                                reader
                            )
                }

                1 -> {
                    customer =
                        checkoutCustomerAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "customer",
                                "customer",
                                reader
                            )
                }

                2 -> {
                    payment =
                        checkoutPaymentAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "payment",
                                "payment",
                                reader
                            )
                }
            }
        }
        reader.endObject()

        // Example: an object with only shipment and customer reaches here with payment still null,
        // so missingProperty for payment is thrown. The checks run in argument order, so the first
        // of the three missing parts is the one reported.
        return SummaryEmptyRequestBody.Stage.StagePayload(
            shipment = shipment ?: throw missingProperty("shipment", "shipment", reader),
            customer = customer ?: throw missingProperty("customer", "customer", reader),
            payment = payment ?: throw missingProperty("payment", "payment", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SummaryEmptyRequestBody.Stage.StagePayload?,
    ) {
        // A null payload is rejected; wrapping with nullSafe() is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shipment")
        shipmentAdapter.toJson(writer, value_.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.name("payment")
        checkoutPaymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    /**
     * A capacity of 64 matches the appended text: 21 + 42 + 1.
     */
    override fun toString(): String =
        StringBuilder(64)
            .apply {
                append(
                    "GeneratedJsonAdapter(SummaryEmptyRequestBody.Stage.StagePayload)"
                )
            }
            .toString()
}
