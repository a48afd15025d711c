/*
 * Converts one line item of the reservation between JSON and the Item class: three string fields
 * (catalogPrice, price, productName) and three Int fields (productId, quantity, weight). Two
 * shared adapters, one per type, handle all six values. fromJson fills nullable locals while
 * scanning the object, then after the closing brace checks them in options order and builds the
 * Item only once all six are set. toJson writes the six keys in that same order.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import app.cache.CacheWriteAction
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class CreateReservationRequestBody_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReservationRequestBody.Item>() {

    /**
     * This order fixes the indices 0 to 5 used in fromJson; for example "quantity" is 4 and
     * "weight" is 5, so inserting a name here shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "catalogPrice",
        "price",
        "productId",
        "productName",
        "quantity",
        "weight"
    )

    /**
     * Registered under the label "catalogPrice" but also used for price and productName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "catalogPrice"
    )

    /**
     * Also used for quantity and weight; it reads through the reader's int accessor, so a value
     * such as 2.5, or one beyond Int range, fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "productId"
    )

    override fun fromJson(reader: JsonReader): CreateReservationRequestBody.Item {
        reader.beginObject()
        var catalogPrice: String? = null
        var price: String? = null
        var productId: Int? = null
        var productName: String? = null
        var quantity: Int? = null
        var weight: Int? = null
        while (reader.hasNext()) {
            // Every key follows the same pattern: unknown names are skipped, a repeated key
            // overwrites the earlier value, and a JSON null throws immediately with that key named
            // in the error.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    catalogPrice = this.stringAdapter.fromJson(reader)
                    if (catalogPrice == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("catalogPrice", "catalogPrice", reader)
                    }
                }
                1 -> {
                    price = this.stringAdapter.fromJson(reader)
                    if (price == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("price", "price", reader)
                    }
                }
                2 -> {
                    productId = this.intAdapter.fromJson(reader)
                    if (productId == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("productId", "productId", reader)
                    }
                }
                3 -> {
                    productName = this.stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("productName", "productName", reader)
                    }
                }
                4 -> {
                    quantity = this.intAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                5 -> {
                    weight = this.intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("weight", "weight", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For input lacking both price and weight, the first failing check is price, so only that
        // key is named in the error.
        if (catalogPrice == null) {
            throw ConstructorDefaultMarker.missingProperty("catalogPrice", "catalogPrice", reader)
        }
        if (price == null) {
            throw ConstructorDefaultMarker.missingProperty("price", "price", reader)
        }
        if (productId == null) {
            throw ConstructorDefaultMarker.missingProperty("productId", "productId", reader)
        }
        if (productName == null) {
            throw ConstructorDefaultMarker.missingProperty("productName", "productName", reader)
        }
        if (quantity == null) {
            throw ConstructorDefaultMarker.missingProperty("quantity", "quantity", reader)
        }
        // Reaching this line means the five checks above passed, so all six values are non-null
        // and are smart-cast for the constructor.
        if (weight != null) {
            return CreateReservationRequestBody.Item(catalogPrice, price, productId, productName, quantity, weight)
        }
        throw ConstructorDefaultMarker.missingProperty("weight", "weight", reader)
    }

    override fun toJson(writer: JsonOutputWriter, value_: CreateReservationRequestBody.Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catalogPrice")
        this.stringAdapter.toJson(writer, value_.catalogPrice)
        writer.name("price")
        this.stringAdapter.toJson(writer, value_.price)
        writer.name("productId")
        this.intAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        this.stringAdapter.toJson(writer, value_.productName)
        writer.name("quantity")
        this.intAdapter.toJson(writer, value_.quantity)
        writer.name("weight")
        this.intAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(55, "GeneratedJsonAdapter(CreateReservationRequestBody.Item)")
    }
}
