/*
 * Reads and writes the whole reservation request by handing each of the four top-level keys to the
 * adapter of its nested type, each adapter obtained once from the Moshi instance passed in.
 * fromJson collects the four values while scanning the object in any key order, then checks after
 * the closing brace that every one was present. toJson always writes the keys in the fixed order
 * customer, delivery, items, recipient, whatever order they were read in.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.Types as IconButtonContent
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CreateReservationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReservationRequestBody>() {

    /**
     * Positions here are the indices that selectName returns, so "items" maps to 2; reordering
     * this list without renumbering the when branches in fromJson would send values to the wrong
     * adapter.
     */
    private val options = JsonReader.Options.of("customer", "delivery", "items", "recipient")

    private val customerAdapter: JsonAdapter<CreateReservationRequestBody.Customer> = moshi.adapter(
        CreateReservationRequestBody.Customer::class.java,
        emptySet(),
        "customer"
    )

    private val deliveryAdapter: JsonAdapter<CreateReservationRequestBody.Delivery> = moshi.adapter(
        CreateReservationRequestBody.Delivery::class.java,
        emptySet(),
        "delivery"
    )

    /**
     * The element type is spelled out as a parameterized List of Item because List::class.java
     * alone carries no element type, and the items would then not go through the Item adapter.
     */
    private val listOfItemAdapter: JsonAdapter<List<CreateReservationRequestBody.Item>> = moshi.adapter(
        IconButtonContent.newParameterizedType(List::class.java, CreateReservationRequestBody.Item::class.java),
        emptySet(),
        "items"
    )

    private val recipientAdapter: JsonAdapter<CreateReservationRequestBody.Recipient> = moshi.adapter(
        CreateReservationRequestBody.Recipient::class.java,
        emptySet(),
        "recipient"
    )

    override fun fromJson(reader: JsonReader): CreateReservationRequestBody {
        reader.beginObject()
        var customer: CreateReservationRequestBody.Customer? = null
        var delivery: CreateReservationRequestBody.Delivery? = null
        var items: List<CreateReservationRequestBody.Item>? = null
        var recipient: CreateReservationRequestBody.Recipient? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options, such as "comment", is skipped together with its
                    // value, so extra keys from the other side are ignored rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is parsed again and overwrites the earlier value, so the last
                    // occurrence wins; an explicit JSON null throws at once instead of being
                    // treated as absent.
                    customer = this.customerAdapter.fromJson(reader)
                    if (customer == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("customer", "customer", reader)
                    }
                }
                1 -> {
                    delivery = this.deliveryAdapter.fromJson(reader)
                    if (delivery == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("delivery", "delivery", reader)
                    }
                }
                2 -> {
                    items = this.listOfItemAdapter.fromJson(reader)
                    if (items == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("items", "items", reader)
                    }
                }
                3 -> {
                    recipient = this.recipientAdapter.fromJson(reader)
                    if (recipient == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("recipient", "recipient", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only after the whole object is consumed, one at a time in
        // options order, so an object lacking both delivery and recipient reports only delivery.
        if (customer == null) {
            throw ConstructorDefaultMarker.missingProperty("customer", "customer", reader)
        }
        if (delivery == null) {
            throw ConstructorDefaultMarker.missingProperty("delivery", "delivery", reader)
        }
        if (items == null) {
            throw ConstructorDefaultMarker.missingProperty("items", "items", reader)
        }
        if (recipient != null) {
            return CreateReservationRequestBody(customer, delivery, items, recipient)
        }
        throw ConstructorDefaultMarker.missingProperty("recipient", "recipient", reader)
    }

    /**
     * A null value throws unless the caller wraps this adapter with nullSafe(), which writes a
     * JSON null in that case.
     */
    override fun toJson(writer: JsonOutputWriter, value_: CreateReservationRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        this.customerAdapter.toJson(writer, value_.customer)
        writer.name("delivery")
        this.deliveryAdapter.toJson(writer, value_.delivery)
        writer.name("items")
        this.listOfItemAdapter.toJson(writer, value_.items)
        writer.name("recipient")
        this.recipientAdapter.toJson(writer, value_.recipient)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(50, "GeneratedJsonAdapter(CreateReservationRequestBody)")
    }
}
