/*
 * Converts Payment to and from a JSON object with one key, certificate, whose value goes to a
 * Certificate adapter obtained from Moshi under the SerializeNullField qualifier. Reading collects
 * the key in a loop and builds Payment after the object closes. Writing always emits the key and
 * hands the value, null or not, to that same adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail

import logging.DebugLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import com.squareup.moshi.JsonWriter as JsonOutputWriter

class PaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("certificate")

    /**
     * Looked up once with the qualifier, so the adapter the Moshi instance supplies for that
     * annotation decides how a null certificate is read and written.
     */
    private val nullableCertificateAtSerializeNullFieldAdapter:
            JsonAdapter<Payment.Certificate?> =
        moshi.adapter(
            Payment.Certificate::class.java,
            DebugLogger.annotationSetOf(SerializeNullField()),
            "certificate",
        )

    override fun fromJson(reader: JsonReader): Payment {
        reader.beginObject()

        var certificate: Payment.Certificate? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so an absent key or a null from the delegate both leave
                // certificate null. A repeated key keeps the last value.
                0 -> certificate =
                    nullableCertificateAtSerializeNullFieldAdapter.fromJson(reader)

                -1 -> {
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

    override fun toJson(
        writer: JsonOutputWriter,
        value: Payment?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("certificate")
        nullableCertificateAtSerializeNullFieldAdapter.toJson(writer, value.certificate)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }
}
