/*
 * Reads and writes SummaryCourierRequestBody.Stage.StagePayload as a JSON object with shipment,
 * customer and payment keys. Each value goes to the adapter Moshi supplies for its type. Parsing
 * fills three nullable locals in any key order, then builds the payload only if all three are
 * present. Writing emits the keys in a fixed order whatever order they were read in.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.courier

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier

class SummaryCourierRequestBody_Stage_StagePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SummaryCourierRequestBody.Stage.StagePayload>() {

    /**
     * The position of each name is the branch number used in fromJson, so adding or reordering
     * names means updating those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipment", "customer", "payment")

    private val shipmentCourierAdapter: JsonAdapter<ShipmentCourier> =
        moshi.adapter(ShipmentCourier::class.java, emptySet(), "shipment")

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(CheckoutCustomer::class.java, emptySet(), "customer")

    private val checkoutPaymentAdapter: JsonAdapter<CheckoutPayment> =
        moshi.adapter(CheckoutPayment::class.java, emptySet(), "payment")

    /**
     * Locals start as null so that missing keys can be told apart after the loop. A key that
     * appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SummaryCourierRequestBody.Stage.StagePayload {
        var shipment: ShipmentCourier? = null
        var customer: CheckoutCustomer? = null
        var payment: CheckoutPayment? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the three known names is skipped along with its value, so
                    // extra fields do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null value throws unexpectedNull here, before any later keys
                    // are read.
                    shipment = shipmentCourierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shipment", "shipment", reader)
                }

                1 -> {
                    customer = checkoutCustomerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customer", "customer", reader)
                }

                2 -> {
                    payment = checkoutPaymentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are reported in the order shipment, customer, payment, so only the first
        // absent one appears in the exception.
        return SummaryCourierRequestBody.Stage.StagePayload(
            shipment = shipment ?: throw Util.missingProperty("shipment", "shipment", reader),
            customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
            payment = payment ?: throw Util.missingProperty("payment", "payment", reader)
        )
    }

    /**
     * Refuses a null payload, and callers that need nullable output must use nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SummaryCourierRequestBody.Stage.StagePayload?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written as shipment, customer, payment, each delegated to its child adapter.
        writer.beginObject()
        writer.name("shipment")
        shipmentCourierAdapter.toJson(writer, value_.shipment)

        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)

        writer.name("payment")
        checkoutPaymentAdapter.toJson(writer, value_.payment)

        writer.endObject()
    }

    /**
     * Returns the text produced by CacheWriteAction.buildWithCapacity for this adapter's label.
     */
    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(66, "GeneratedJsonAdapter(SummaryCourierRequestBody.Stage.StagePayload)")
    }
}
