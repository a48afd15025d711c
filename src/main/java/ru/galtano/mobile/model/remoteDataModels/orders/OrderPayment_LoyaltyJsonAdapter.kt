/*
 * Converts OrderPayment.Loyalty to and from JSON. pay is required and must be a non-null Boolean,
 * while amount is an optional String handled by the adapter the Moshi instance supplies for the
 * SerializeNullField qualifier. fromJson collects the values while walking the object and builds
 * the instance after endObject.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class OrderPayment_LoyaltyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPayment.Loyalty>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pay", "amount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pay")

    /**
     * The SerializeNullField annotation in the set selects the adapter used for amount in both
     * directions.
     */
    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(SerializeNullField()), "amount")

    override fun fromJson(reader: JsonReader): OrderPayment.Loyalty {
        var pay: Boolean? = null
        var amount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pay = booleanAdapter.fromJson(reader)
                    if (pay == null) {
                        throw AdapterSupport.unexpectedNull("pay", "pay", reader)
                    }
                }
                // amount stays a String, and a missing or null value ends up as null.
                1 -> amount = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"pay":false} gives a null amount, while {"amount":"100"} throws
        // missingProperty for pay.
        return OrderPayment.Loyalty(
            pay = pay ?: throw AdapterSupport.missingProperty("pay", "pay", reader),
            amount = amount
        )
    }

    /**
     * Writes pay then amount; a null Loyalty throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonOutputWriter, value_: OrderPayment.Loyalty?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pay")
        booleanAdapter.toJson(writer, value_.pay)
        writer.name("amount")
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderPayment.Loyalty" + ")"
    }
}
