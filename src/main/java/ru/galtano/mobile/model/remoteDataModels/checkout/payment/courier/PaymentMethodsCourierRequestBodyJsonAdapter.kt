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
     * Order here fixes the branch indices 0 to 3 below; keep both in step.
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
        // Locals start null so that, after the loop, a null means the key never appeared.
        var from: CheckoutFrom? = null
        var shipment: ShipmentCourier? = null
        var customer: CheckoutCustomer? = null
        var payment: Payment? = null

        reader.c()
        // A repeated key is read again and the later value wins.
        while (reader.i()) {
            when (reader.Y(options)) {
                0 -> {
                    // An explicit JSON null for a required part throws here, before the loop ends.
                    from = checkoutFromAdapter.fromJson(reader) ?: throw Util.m("from", "from", reader)
                }
                1 -> {
                    shipment = shipmentCourierAdapter.fromJson(reader) ?: throw Util.m("shipment", "shipment", reader)
                }
                2 -> {
                    customer = checkoutCustomerAdapter.fromJson(reader) ?: throw Util.m("customer", "customer", reader)
                }
                3 -> {
                    payment = paymentAdapter.fromJson(reader) ?: throw Util.m("payment", "payment", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.a0()
                    reader.m0()
                }
            }
        }
        reader.e()
        val localFrom = from
        val localShipment = shipment
        val localCustomer = customer
        val localPayment = payment
        // Checks run in field order, so a body missing several parts reports the first of from,
        // shipment, customer, payment.
        return if (localFrom == null) {
            throw Util.g("from", "from", reader)
        } else if (localShipment ==
            null) {
            throw Util.g("shipment", "shipment", reader)
        } else if (localCustomer == null) {
            throw Util.g("customer", "customer", reader)
        } else if (localPayment == null) {
            throw Util.g("payment", "payment", reader)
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
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every part is written, in the same order as options, since none may be null.
        writer.d()
        writer.l("from")
        checkoutFromAdapter.toJson(writer, value_.from)
        writer.l("shipment")
        shipmentCourierAdapter.toJson(writer, value_.shipment)
        writer.l("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.l("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.i()
    }

    override fun toString() =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("PaymentMethodsCourierRequestBody").append(')')
        }
}
