/*
 * Converts PaymentMethodsMailRequestBody to and from a JSON object with four keys, each handled by
 * a Moshi adapter built once in the constructor with no qualifiers. Reading fills four nullable
 * locals in any key order and skips unknown keys. Only after endObject does it check that each key
 * was present. Writing emits the keys in the fixed order from, shipment, customer, payment.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentMail

class PaymentMethodsMailRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodsMailRequestBody>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 3 must stay in the
     * same order as these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "from",
            "shipment",
            "customer",
            "payment",
        )

    /**
     * Each delegate is resolved in the constructor. Moshi's adapter lookup throws there if no
     * adapter exists for CheckoutFrom, ShipmentMail, CheckoutCustomer or Payment.
     */
    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(
            CheckoutFrom::class.java,
            emptySet(),
            "from",
        )

    private val shipmentMailAdapter: JsonAdapter<ShipmentMail> =
        moshi.adapter(
            ShipmentMail::class.java,
            emptySet(),
            "shipment",
        )

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(
            CheckoutCustomer::class.java,
            emptySet(),
            "customer",
        )

    private val paymentAdapter: JsonAdapter<Payment> =
        moshi.adapter(
            Payment::class.java,
            emptySet(),
            "payment",
        )

    /**
     * Duplicate keys overwrite earlier values, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PaymentMethodsMailRequestBody {
        reader.beginObject()

        var from: CheckoutFrom? = null
        // Holds the shipment value. The local name differs from the JSON key, which the error
        // calls still report as shipment.
        var mail: ShipmentMail? = null
        var customer: CheckoutCustomer? = null
        var payment: Payment? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws from unexpectedNull at once, while a missing key is
                // only detected after the loop.
                0 -> from =
                    checkoutFromAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("from", "from", reader)

                1 -> mail =
                    shipmentMailAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("shipment", "shipment", reader)

                2 -> customer =
                    checkoutCustomerAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("customer", "customer", reader)

                3 -> payment =
                    paymentAdapter.fromJson(reader)
                        ?: throw ConstructorDefaultMarker.unexpectedNull("payment", "payment", reader)

                -1 -> {
                    // Names outside the options list are consumed together with their value,
                    // including nested objects or arrays, so the reader stays positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"from":{…},"shipment":{…},"customer":{…}} arrives here with payment null
        // and throws from missingProperty naming payment.
        return PaymentMethodsMailRequestBody(
            from = from
                ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
            shipment = mail
                ?: throw ConstructorDefaultMarker.missingProperty("shipment", "shipment", reader),
            customer = customer
                ?: throw ConstructorDefaultMarker.missingProperty("customer", "customer", reader),
            payment = payment
                ?: throw ConstructorDefaultMarker.missingProperty("payment", "payment", reader),
        )
    }

    override fun toJson(
        writer: JsonOutputWriter,
        value: PaymentMethodsMailRequestBody?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value.from)
        writer.name("shipment")
        shipmentMailAdapter.toJson(writer, value.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value.customer)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PaymentMethodsMailRequestBody").append(')')
    }
}
