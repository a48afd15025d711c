/*
 * Converts OrderPayment.Certificate to and from JSON. Only pay is required: an absent or null pay
 * fails, while code and pincode become null when missing. code is read and written through an
 * adapter requested with the SerializeNullField qualifier, so whichever adapter the Moshi instance
 * maps to that qualifier decides its handling. pincode uses the plain nullable String adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as AdapterSupport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class OrderPayment_CertificateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPayment.Certificate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("pay", "code", "pincode")

    /**
     * Primitive Boolean adapter, so pay must be JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pay")

    /**
     * The set holding SerializeNullField makes Moshi look up the adapter registered for that
     * qualifier instead of the plain String one.
     */
    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(SerializeNullField()), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pincode")

    override fun fromJson(reader: JsonReader): OrderPayment.Certificate {
        var pay: Boolean? = null
        var code: String? = null
        var pincode: String? = null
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
                // Unlike pay, a null or missing code is kept as null rather than rejected.
                1 -> code = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                2 -> pincode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only pay is checked for absence; for example, {"code":"X"} fails with missingProperty
        // for pay, while {"pay":true} yields null code and pincode.
        return OrderPayment.Certificate(
            pay = pay ?: throw AdapterSupport.missingProperty("pay", "pay", reader),
            code = code,
            pincode = pincode
        )
    }

    override fun toJson(writer: JsonOutputWriter, value_: OrderPayment.Certificate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pay")
        booleanAdapter.toJson(writer, value_.pay)
        writer.name("code")
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.code)
        writer.name("pincode")
        nullableStringAdapter.toJson(writer, value_.pincode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OrderPayment.Certificate" + ")"
    }
}
