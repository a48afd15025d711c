/*
 * Reads and writes Payment as a JSON object with a single certificate key. The nested value is
 * handed to an adapter obtained with the SerializeNullField qualifier. When reading, the key may
 * be missing or null, which leaves certificate null, and any other key is skipped. When writing,
 * the certificate name is emitted even when the value is null, and the qualified adapter decides
 * what follows it.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

internal class PaymentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("certificate")

    private val nullableCertificateAtSerializeNullFieldAdapter: JsonAdapter<Payment.Certificate> =
        moshi.adapter(
            Payment.Certificate::class.java,
            setOf(SerializeNullField()),
            "certificate"
        )

    override fun fromJson(reader: JsonReader): Payment {
        var certificate: Payment.Certificate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated certificate key overwrites the earlier value; there is no null check
                // here, so an explicit null is kept.
                0 -> certificate = nullableCertificateAtSerializeNullFieldAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payment(
            certificate = certificate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificate")
        nullableCertificateAtSerializeNullFieldAdapter.toJson(writer, value_.certificate)
        writer.endObject()
    }

    override fun toString() =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Payment").append(')')
        }
}
