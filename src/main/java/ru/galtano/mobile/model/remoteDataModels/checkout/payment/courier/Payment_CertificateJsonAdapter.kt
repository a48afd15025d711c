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

    /**
     * Nullable, so a missing or null code leaves code as null instead of failing.
     */
    private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(SerializeNullField()), "code")

    override fun fromJson(reader: JsonReader): Payment.Certificate {
        var pay: Boolean? = null
        var code: String? = null

        reader.c()
        while (reader.i()) {
            when (reader.Y(options)) {
                0 -> {
                    // pay is required; a JSON null for it throws rather than defaulting to false.
                    pay = booleanAdapter.fromJson(reader) ?: throw Util.m("pay", "pay", reader)
                }
                1 -> {
                    code = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.a0()
                    reader.m0()
                }
            }
        }
        reader.e()
        val localPay = pay
        // Only pay is checked, since code may stay null.
        return if (localPay == null) {
            throw Util.g("pay", "pay", reader)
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
        writer.d()
        writer.l("pay")
        booleanAdapter.toJson(writer, value_.pay)
        writer.l("code")
        // code is written even when null, handing null to the qualified adapter.
        nullableStringAtSerializeNullFieldAdapter.toJson(writer, value_.code)
        writer.i()
    }

    override fun toString() =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("Payment.Certificate").append(')')
        }
}
