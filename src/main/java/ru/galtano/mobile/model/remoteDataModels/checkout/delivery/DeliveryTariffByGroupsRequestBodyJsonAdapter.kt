/*
 * Reads and writes DeliveryTariffByGroupsRequestBody as a JSON object through Moshi, handing each
 * of the four properties to the adapter Moshi gives for its type. fromJson collects the values in
 * locals while walking keys in any order and builds the body only after the object closes, so an
 * absent key is caught at the end. toJson writes the four keys in the order from, shipment,
 * customer, payment.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import app.cache.CacheWriteAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom

class DeliveryTariffByGroupsRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryTariffByGroupsRequestBody>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 from, 1 shipment, 2 customer, 3
     * payment; the when branches below depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("from", "shipment", "customer", "payment")

    /**
     * Each nested adapter is looked up once, from the Moshi passed to the constructor, and is
     * reused for every read and write.
     */
    private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
        moshi.adapter(CheckoutFrom::class.java, AnnotationSetHolder.EMPTY, "from")

    private val shipmentAdapter: JsonAdapter<Shipment> =
        moshi.adapter(Shipment::class.java, AnnotationSetHolder.EMPTY, "shipment")

    private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
        moshi.adapter(CheckoutCustomer::class.java, AnnotationSetHolder.EMPTY, "customer")

    private val paymentAdapter: JsonAdapter<DeliveryTariffByGroupsRequestBody.Payment> =
        moshi.adapter(DeliveryTariffByGroupsRequestBody.Payment::class.java, AnnotationSetHolder.EMPTY, "payment")

    override fun fromJson(reader: JsonReader): DeliveryTariffByGroupsRequestBody {
        var from: CheckoutFrom? = null
        var shipment: Shipment? = null
        var customer: CheckoutCustomer? = null
        var payment: DeliveryTariffByGroupsRequestBody.Payment? = null

        reader.beginObject()
        // A repeated key overwrites the value read earlier, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its whole value are skipped so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required property fails at once with a
                // JsonDataException instead of waiting for the missing-property check.
                0 -> from = checkoutFromAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("from", "from", reader)

                1 -> shipment = shipmentAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("shipment", "shipment", reader)

                2 -> customer = checkoutCustomerAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("customer", "customer", reader)

                3 -> payment = paymentAdapter.fromJson(reader)
                    ?: throw ConstructorDefaultMarker.unexpectedNull("payment", "payment", reader)
            }
        }
        reader.endObject()

        // A property never seen leaves its local null, which becomes a missing-property error
        // here; e.g. an object with only from and shipment fails on customer.
        return DeliveryTariffByGroupsRequestBody(
            from = from ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
            shipment = shipment ?: throw ConstructorDefaultMarker.missingProperty("shipment", "shipment", reader),
            customer = customer ?: throw ConstructorDefaultMarker.missingProperty("customer", "customer", reader),
            payment = payment ?: throw ConstructorDefaultMarker.missingProperty("payment", "payment", reader),
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: DeliveryTariffByGroupsRequestBody?) {
        // A null body cannot be written; callers that need null must wrap the adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("from")
        checkoutFromAdapter.toJson(writer, value_.from)
        writer.name("shipment")
        shipmentAdapter.toJson(writer, value_.shipment)
        writer.name("customer")
        checkoutCustomerAdapter.toJson(writer, value_.customer)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.endObject()
    }

    override fun toString(): String = CacheWriteAction.buildWithCapacity(55, "GeneratedJsonAdapter(DeliveryTariffByGroupsRequestBody)")
}
