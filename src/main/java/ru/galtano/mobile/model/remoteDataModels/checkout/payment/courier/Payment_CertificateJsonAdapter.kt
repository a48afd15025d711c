/*
 * Converts Payment.Certificate to and from a JSON object with a required boolean pay and an
 * optional code. The code string adapter is looked up with the SerializeNullField qualifier.
 * Unknown keys are skipped when reading, and writing emits both names in the order pay, code.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

internal class Payment_CertificateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment.Certificate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pay", "code")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "pay")

    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(SerializeNullField()), "code")

    override fun fromJson(reader: JsonReader): Payment.Certificate {
        var pay: Boolean? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // pay must be a real boolean: null throws unexpectedNull, and a missing key is
                    // caught only after endObject.
                    pay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pay", "pay", reader)
                }
                1 -> {
                    // code keeps whatever the qualified adapter returns, including null, and stays
                    // null if the key is absent.
                    code = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localPay = pay
        // For example, {"pay":true} yields pay=true with code null, while {"code":"A"} fails with
        // missingProperty for pay.
        return if (localPay == null) {
            throw Util.missingProperty("pay", "pay", reader)
        } else {
            Payment.Certificate(
                pay = localPay,
                code = code
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payment.Certificate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pay")
        booleanAdapter.toJson(writer, value_.pay)
        writer.name("code")
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString() =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("Payment.Certificate").append(')')
        }
}
