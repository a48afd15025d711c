/*
 * Converts CreateOrderMailRequestBody to and from a JSON object one property at a time. The
 * constructor gets one delegate adapter per property from the given Moshi instance, and both
 * directions pass each value through its delegate. Reading matches keys against a fixed option
 * table and rejects nulls and absent keys. Writing emits all six keys in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.mail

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
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentMail
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment

class CreateOrderMailRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderMailRequestBody>() {
    /**
     * selectName returns a key's position in this list, so 0 is from and 5 is recomendation.
     * Reordering the list without renumbering the when branches in fromJson would store values in
     * the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "shipment", "customer", "payment", "analytics", "recomendation")

    /**
     * The third argument only labels the property in Moshi's lookup error messages. The keys that
     * are read and written come from options and toJson.
     */
    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> = moshi.adapter(CheckoutFrom::class.java, emptySet(), "from")

    private val shipmentMailAdapter: JsonAdapter<ShipmentMail> = moshi.adapter(ShipmentMail::class.java, emptySet(), "shipment")

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> = moshi.adapter(CheckoutCustomer::class.java, emptySet(), "customer")

    private val orderPaymentAdapter: JsonAdapter<OrderPayment> = moshi.adapter(OrderPayment::class.java, emptySet(), "payment")

    private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter(Analytics::class.java, emptySet(), "analytics")

    private val recommendationsAdapter: JsonAdapter<Recommendations> = moshi.adapter(Recommendations::class.java, emptySet(), "recomendations")

    /**
     * Every local starts as null, and null means the key has not been seen yet. That is why an
     * explicit JSON null is rejected at once rather than stored.
     */
    override fun fromJson(reader: JsonReader): CreateOrderMailRequestBody {
        var from0: CheckoutFrom? = null
        var shipment0: ShipmentMail? = null
        var customer0: CheckoutCustomer? = null
        var payment0: OrderPayment? = null
        var analytics0: Analytics? = null
        var recomendations0: Recommendations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys yield -1. Both the name and its value, even a nested object,
                    // are skipped so the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key is repeated, the later value overwrites the earlier one. A null
                    // value throws immediately, naming the property and its JSON key, before any
                    // later keys are read.
                    from0 = checkoutFromAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("from", "from", reader)
                }
                1 -> {
                    shipment0 = shipmentMailAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("shipment", "shipment", reader)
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
                    recomendations0 = recommendationsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("recomendations",
                        "recomendation", reader)
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so for input holding only a payment object the error
        // reports from as missing, not any of the other four absent keys.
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
        // Each variable was proven non-null just above, so these assertions cannot throw here.
        return CreateOrderMailRequestBody(
            from = from0!!,
            shipment = shipment0!!,
            customer = customer0!!,
            payment = payment0!!,
            analytics = analytics0!!,
            recomendations = recomendations0!!
		)
    }

    /**
     * A null value throws instead of writing JSON null, and callers that need null wrap the
     * adapter with nullSafe(). Otherwise the six keys are written in declaration order.
     */
    override fun toJson(writer: JsonOutputWriter, value_: CreateOrderMailRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value_.from)
        writer.name("shipment")
        shipmentMailAdapter.toJson(writer, value_.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.name("payment")
        orderPaymentAdapter.toJson(writer, value_.payment)
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value_.analytics)
        // Written under recomendation, the same key options index 5 accepts, so JSON from toJson
        // reads back through fromJson.
        writer.name("recomendation")
        recommendationsAdapter.toJson(writer, value_.recomendations)
        writer.endObject()
    }

    /**
     * The 48 equals the label's character count: 21 for GeneratedJsonAdapter( plus 26 for the
     * class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = CacheWriteAction.buildWithCapacity(48, "GeneratedJsonAdapter(CreateOrderMailRequestBody)")
}
