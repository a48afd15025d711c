/*
 * Converts OrderPayment to and from JSON, passing the certificate and loyalty objects to adapters
 * Moshi resolves for the nested classes and reading paySystemId as a primitive Int. fromJson
 * gathers the three values in nullable locals while it walks the object, then builds the instance
 * after endObject. A key that is present with a null value fails with a different error from a key
 * that never appeared. toJson writes the three names in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class OrderPaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPayment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("certificate", "loyalty", "paySystemId")

    private val certificateAdapter: JsonAdapter<OrderPayment.Certificate> = moshi.adapter(OrderPayment.Certificate::class.java, emptySet(), "certificate")

    private val loyaltyAdapter: JsonAdapter<OrderPayment.Loyalty> = moshi.adapter(OrderPayment.Loyalty::class.java, emptySet(), "loyalty")

    /**
     * Primitive Int adapter, so paySystemId must be a JSON whole number that fits an Int or the
     * read fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "paySystemId")

    override fun fromJson(reader: JsonReader): OrderPayment {
        var certificate: OrderPayment.Certificate? = null
        var loyalty: OrderPayment.Loyalty? = null
        var paySystemId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    certificate = certificateAdapter.fromJson(reader)
                    // A JSON null for a required property stops parsing here with unexpectedNull
                    // instead of being stored.
                    if (certificate == null) {
                        throw AdapterSupport.unexpectedNull("certificate", "certificate", reader)
                    }
                }
                1 -> {
                    loyalty = loyaltyAdapter.fromJson(reader)
                    if (loyalty == null) {
                        throw AdapterSupport.unexpectedNull("loyalty", "loyalty", reader)
                    }
                }
                2 -> {
                    // If the key repeats, the later value overwrites the earlier one.
                    paySystemId = intAdapter.fromJson(reader)
                    if (paySystemId == null) {
                        throw AdapterSupport.unexpectedNull("paySystemId", "paySystemId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the elvis throws missingProperty
        // naming it; for example, an object with only certificate and loyalty fails on
        // paySystemId.
        return OrderPayment(
            certificate = certificate ?: throw AdapterSupport.missingProperty("certificate", "certificate", reader),
            loyalty = loyalty ?: throw AdapterSupport.missingProperty("loyalty", "loyalty", reader),
            paySystemId = paySystemId ?: throw AdapterSupport.missingProperty("paySystemId", "paySystemId", reader)
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: OrderPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("certificate")
        certificateAdapter.toJson(writer, value_.certificate)
        writer.name("loyalty")
        loyaltyAdapter.toJson(writer, value_.loyalty)
        writer.name("paySystemId")
        intAdapter.toJson(writer, value_.paySystemId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderPayment" + ")"
    }
}
