/*
 * Parses and writes the stage payload object, whose keys are shipment, customer and payment. Each
 * value is handled by a separate adapter, which it gets from Moshi at construction. All three
 * fields are required and none has a default, so parsing collects nullable locals, checks them
 * after the object ends, and calls the constructor directly.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.pickup

import collections.AnnotationSetHolder

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import app.cache.CacheWriteAction

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup

class SummaryPickupRequestBody_Stage_StagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SummaryPickupRequestBody.Stage.StagePayload>() {
    /**
     * The order here fixes the selectName indices: shipment 0, customer 1, payment 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipment", "customer", "payment")

    private val shipmentPickupAdapter: JsonAdapter<ShipmentPickup> =
        moshi.adapter(ShipmentPickup::class.java, AnnotationSetHolder.INSTANCE, "shipment")

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(CheckoutCustomer::class.java, AnnotationSetHolder.INSTANCE, "customer")

    private val checkoutPaymentAdapter: JsonAdapter<CheckoutPayment> =
        moshi.adapter(CheckoutPayment::class.java, AnnotationSetHolder.INSTANCE, "payment")

    /**
     * Reading starts and ends at this object's braces, so the reader must sit on an object start
     * when this is called.
     */
    override fun fromJson(reader: JsonReader): SummaryPickupRequestBody.Stage.StagePayload {
        var shipment: ShipmentPickup? = null
        var customer: CheckoutCustomer? = null
        var payment: CheckoutPayment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the three options return -1 and are skipped with their values. A later
            // duplicate of a known key replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here rather than stored, so a null local
                    // after the loop can only mean the key was missing.
                    shipment = shipmentPickupAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("shipment", "shipment", reader)
                }
                1 -> {
                    customer = checkoutCustomerAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("customer", "customer", reader)
                }
                2 -> {
                    payment = checkoutPaymentAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("payment", "payment", reader)
                }
            }
        }
        reader.endObject()

        // Checks run in declaration order, so when several keys are absent, the exception names
        // shipment first, then customer, then payment.
        shipment ?: throw ConstructorDefaultMarker.missingProperty("shipment", "shipment", reader)
        customer ?: throw ConstructorDefaultMarker.missingProperty("customer", "customer", reader)
        payment ?: throw ConstructorDefaultMarker.missingProperty("payment", "payment", reader)

        // The locals are smart-cast to non-null by the checks above, so no cast or default
        // handling is needed.
        return SummaryPickupRequestBody.Stage.StagePayload(
            shipment = shipment,
            customer = customer,
            payment = payment,
        )
    }

    /**
     * The output keys match the option names and appear in the order shipment, customer, payment,
     * so JSON written here reads back through fromJson.
     */
    override fun toJson(
        writer: JsonOutputWriter,
        value_: SummaryPickupRequestBody.Stage.StagePayload?,
    ) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("shipment")
            shipmentPickupAdapter.toJson(writer, value_.shipment)
            writer.name("customer")
            checkoutCustomerAdapter.toJson(writer, value_.customer)
            writer.name("payment")
            checkoutPaymentAdapter.toJson(writer, value_.payment)
            writer.endObject()
        } else {
            // The payload itself may not be null when written; callers must use nullSafe to allow
            // that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 65 is the exact length of the label string.
     */
    override fun toString(): String =
        CacheWriteAction.buildWithCapacity(65, "GeneratedJsonAdapter(SummaryPickupRequestBody.Stage.StagePayload)")
}
