/*
 * Converts PaymentMethodsCourierRequestBody to and from a JSON object with from, shipment,
 * customer and payment keys, passing each value to the Moshi adapter for its type. fromJson
 * collects the values into nullable locals while scanning keys in any order, then checks that all
 * four arrived before building the body. toJson writes the four keys in a fixed order. The
 * adapters are resolved once in the constructor and reused for every call.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier

internal class PaymentMethodsCourierRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodsCourierRequestBody>() {
    /**
     * These index positions are what selectName returns, so they must stay in step with the when
     * branches in fromJson: 0 is from, 1 is shipment, 2 is customer and 3 is payment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "shipment", "customer", "payment")

    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(CheckoutFrom::class.java, emptySet(), "from")

    private val shipmentCourierAdapter: JsonAdapter<ShipmentCourier> =
        moshi.adapter(ShipmentCourier::class.java, emptySet(), "shipment")

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(CheckoutCustomer::class.java, emptySet(), "customer")

    private val paymentAdapter: JsonAdapter<Payment> =
        moshi.adapter(Payment::class.java, 
            emptySet(), "payment")

    override fun fromJson(reader: JsonReader): PaymentMethodsCourierRequestBody {
        var from: CheckoutFrom? = null
        var shipment: ShipmentCourier? = null
        var customer: CheckoutCustomer? = null
        var payment: Payment? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, unlike a missing
                    // key, which is caught only after the object ends; a repeated key keeps the
                    // last value.
                    from = checkoutFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                }
                1 -> {
                    shipment = shipmentCourierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipment", "shipment", reader)
                }
                2 -> {
                    customer = checkoutCustomerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
                }
                3 -> {
                    payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked in the order from, shipment, customer, payment, so when several
        // are absent the error names only the first; for example, an object holding just customer
        // reports from.
        reader.endObject()
        val localFrom = from
        val localShipment = shipment
        val localCustomer = customer
        val localPayment = payment
        return if (localFrom == null) {
            throw Util.missingProperty("from", "from", reader)
        } else if (localShipment ==
            null) {
            throw Util.missingProperty("shipment", "shipment", reader)
        } else if (localCustomer == null) {
            throw Util.missingProperty("customer", "customer", reader)
        } else if (localPayment == null) {
            throw Util.missingProperty("payment", "payment", reader)
        } else {
            PaymentMethodsCourierRequestBody(
                from = localFrom,
                shipment = localShipment,
                customer = localCustomer,
                payment = localPayment
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodsCourierRequestBody?) {
        // A null body is rejected outright; every non-null body has all four fields, so this
        // writer never emits a null member itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value_.from)
        writer.name("shipment")
        shipmentCourierAdapter.toJson(writer, value_.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    override fun toString() =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("PaymentMethodsCourierRequestBody").append(')')
        }
}
