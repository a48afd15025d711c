/*
 * Converts CreateOrderCourierRequestBody to and from JSON with Moshi, passing each of the six
 * properties to the adapter Moshi supplies for its type. Reading collects values into local
 * nullable variables while walking the object. The body is built only after the whole object is
 * consumed, and reading throws if any key is absent or explicitly null. Writing emits all six keys
 * in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.courier

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment

class CreateOrderCourierRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateOrderCourierRequestBody>() {
    /**
     * selectName returns an index into this list or -1, so this order fixes the when branches in
     * fromJson: from is 0 and recomendation is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "from",
        "shipment",
        "customer",
        "payment",
        "analytics",
        "recomendation"
    )

    /**
     * Child adapters are looked up once, in the constructor, and reused on every call; the last
     * argument is a name Moshi puts in its error if no adapter can be found.
     */
    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(
            CheckoutFrom::class.java,
            emptySet(),
            "from"
        )

    private val shipmentCourierAdapter: JsonAdapter<ShipmentCourier> =
        moshi.adapter(
            ShipmentCourier::class.java,
            emptySet(),
            "shipment"
        )

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(
            CheckoutCustomer::class.java,
            emptySet(),
            "customer"
        )

    private val orderPaymentAdapter: JsonAdapter<OrderPayment> =
        moshi.adapter(
            OrderPayment::class.java,
            emptySet(),
            "payment"
        )

    private val analyticsAdapter: JsonAdapter<Analytics> =
        moshi.adapter(
            Analytics::class.java,
            emptySet(),
            "analytics"
        )

    private val recommendationsAdapter: JsonAdapter<Recommendations> =
        moshi.adapter(
            Recommendations::class.java,
            emptySet(),
            "recomendations"
        )

    override fun toString(): String {
        // The capacity of 51 is the final length: 21 for the prefix, 29 for the class name and 1
        // for the parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(")
            append("CreateOrderCourierRequestBody")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CreateOrderCourierRequestBody {
        // Starting at null lets the end of the method tell a missing key from a present one; a
        // repeated key overwrites the earlier value.
        var from: CheckoutFrom? = null
        var shipment: ShipmentCourier? = null
        var customer: CheckoutCustomer? = null
        var payment: OrderPayment? = null
        var analytics: Analytics? = null
        var recomendation: Recommendations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a "payment" key yields 3 and is read by orderPaymentAdapter; a JSON
            // null there throws at once, with a message naming both the property and the key.
            when (reader.selectName(options)) {
                0 -> from = checkoutFromAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "from",
                    "from",
                    reader
                )
                1 -> shipment = shipmentCourierAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "shipment",
                    "shipment",
                    reader
                )
                2 -> customer = checkoutCustomerAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "customer",
                    "customer",
                    reader
                )
                3 -> payment = orderPaymentAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "payment",
                    "payment",
                    reader
                )
                4 -> analytics = analyticsAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "analytics",
                    "analytics",
                    reader
                )
                5 -> recomendation = recommendationsAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull(
                    "recomendations",
                    "recomendation",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is still pending on -1, so it is skipped before the value, and an
                    // unknown nested object is dropped whole.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Each elvis turns a key that never appeared into a JsonDataException; for input holding
        // only "from", shipment is checked next and throws, since arguments run in order.
        return CreateOrderCourierRequestBody(
            from = from ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
            shipment = shipment ?: throw ConstructorDefaultMarker.missingProperty("shipment", "shipment", reader),
            customer = customer ?: throw ConstructorDefaultMarker.missingProperty("customer", "customer", reader),
            payment = payment ?: throw ConstructorDefaultMarker.missingProperty("payment", "payment", reader),
            analytics = analytics ?: throw ConstructorDefaultMarker.missingProperty("analytics", "analytics", reader),
            recomendations = recomendation ?: throw ConstructorDefaultMarker.missingProperty("recomendations", "recomendation", reader),
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: CreateOrderCourierRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever order they had when read, and each name is
        // followed by its value before the next name.
        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value_.from)
        writer.name("shipment")
        shipmentCourierAdapter.toJson(writer, value_.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.name("payment")
        orderPaymentAdapter.toJson(writer, value_.payment)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        // The key written is "recomendation", the same string matched at index 5 when reading, so
        // a body written here reads back through this adapter.
        writer.name("recomendation")
        recommendationsAdapter.toJson(writer, value_.recomendations)
        writer.endObject()
    }
}
