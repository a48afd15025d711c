/*
 * Reads and writes CreateOrderPickupRequestBody as a JSON object. One delegate adapter per
 * property is taken from Moshi at construction, and every value passes through its delegate in
 * both directions. fromJson collects keys in any order and accepts the object only once all six
 * are present and non-null. toJson writes them back in a fixed order under the same keys.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.pickup

import app.cache.CacheWriteAction

import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment

class CreateOrderPickupRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderPickupRequestBody>() {
    /**
     * The position of each name here is the number selectName returns, which the when branches in
     * fromJson rely on. For example, shipment is 1 and analytics is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "shipment", "customer", "payment", "analytics", "recomendation")

    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> = moshi.adapter(CheckoutFrom::class.java, emptySet(), "from")

    /**
     * ShipmentPickup is resolved through Moshi like the other property types. The string argument
     * serves only Moshi's error messages about this lookup.
     */
    private val shipmentPickupAdapter: JsonAdapter<ShipmentPickup> = moshi.adapter(ShipmentPickup::class.java, emptySet(), "shipment")

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> = moshi.adapter(CheckoutCustomer::class.java, emptySet(), "customer")

    private val orderPaymentAdapter: JsonAdapter<OrderPayment> = moshi.adapter(OrderPayment::class.java, emptySet(), "payment")

    private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter(Analytics::class.java, emptySet(), "analytics")

    private val recommendationsAdapter: JsonAdapter<Recommendations> = moshi.adapter(Recommendations::class.java, emptySet(), "recomendations")

    /**
     * Locals hold null until their key arrives, so null cannot double as a valid parsed value.
     * That is why a JSON null is refused as soon as it is read.
     */
    override fun fromJson(reader: JsonReader): CreateOrderPickupRequestBody {
        var from0: CheckoutFrom? = null
        var shipment0: ShipmentPickup? = null
        var customer0: CheckoutCustomer? = null
        var payment0: OrderPayment? = null
        var analytics0: Analytics? = null
        var recomendations0: Recommendations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options returns -1. Skipping both its name and its whole value
                    // keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    from0 = checkoutFromAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("from", "from", reader)
                }
                1 -> {
                    // A repeated shipment key replaces the value read before it. A null one throws
                    // naming the shipment property and key.
                    shipment0 = shipmentPickupAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shipment", "shipment", reader)
                }
                2 -> {
                    customer0 = checkoutCustomerAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("customer", "customer", reader)
                }
                3 -> {
                    payment0 = orderPaymentAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("payment", "payment", reader)
                }
                4 -> {
                    analytics0 = analyticsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("analytics", "analytics", reader)
                }
                5 -> {
                    // The error message pairs the property name recomendations with the JSON key
                    // recomendation.
                    recomendations0 = recommendationsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("recomendations",
                        "recomendation", reader)
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the closing brace, in declaration order. If input has
        // from and shipment but nothing else, the reported missing key is customer.
        if (from0 == null) {
            throw JsonErrors.missingProperty("from", "from", reader)
        }
        if (shipment0 == null) {
            throw JsonErrors.missingProperty("shipment", "shipment", reader)
        }
        if (customer0 == null) {
            throw JsonErrors.missingProperty("customer", "customer", reader)
        }
        if (payment0 == null) {
            throw JsonErrors.missingProperty("payment", "payment", reader)
        }
        if (analytics0 == null) {
            throw JsonErrors.missingProperty("analytics", "analytics", reader)
        }
        if (recomendations0 == null) {
            throw JsonErrors.missingProperty("recomendations", "recomendation", reader)
        }
        // Each local was checked non-null above, so the !! assertions always succeed here.
        return CreateOrderPickupRequestBody(
            from = from0!!,
            shipment = shipment0!!,
            customer = customer0!!,
            payment = payment0!!,
            analytics = analytics0!!,
            recomendations = recomendations0!!
		)
    }

    /**
     * Writing a null value throws, so nullable writes need nullSafe(). A non-null body yields all
     * six keys in declaration order, with recomendation last, matching option index 5 so fromJson
     * can read the result back.
     */
    override fun toJson(writer: JsonOutputWriter, value_: CreateOrderPickupRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value_.from)
        writer.name("shipment")
        shipmentPickupAdapter.toJson(writer, value_.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.name("payment")
        orderPaymentAdapter.toJson(writer, value_.payment)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        writer.name("recomendation")
        recommendationsAdapter.toJson(writer, value_.recomendations)
        writer.endObject()
    }

    /**
     * The 50 equals the label's character count: 21 for GeneratedJsonAdapter( plus 28 for the
     * class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = CacheWriteAction.buildWithCapacity(50, "GeneratedJsonAdapter(CreateOrderPickupRequestBody)")
}
