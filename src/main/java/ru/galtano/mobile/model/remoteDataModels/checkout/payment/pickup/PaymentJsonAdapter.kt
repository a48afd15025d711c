/*
 * Converts Payment to and from a JSON object with one key, certificate, handing its value to a
 * Moshi adapter for Payment.Certificate looked up with the SerializeNullField qualifier set.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup

import logging.DebugLogger
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("certificate")

  /**
   * Looked up once in the constructor and reused for both reading and writing the certificate
   * value.
   */
  private val nullableCertificateAtSerializeNullFieldAdapter:
      JsonAdapter<Payment.Certificate?> =
      moshi.adapter(Payment.Certificate::class.java,
      DebugLogger.singletonSet(SerializeNullField()), "certificate")

  override fun fromJson(reader: JsonReader): Payment {
    var certificate: Payment.Certificate? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave certificate null, since the property is
        // nullable and no missing-property check follows.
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
        certificate = certificate
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("certificate")
    nullableCertificateAtSerializeNullFieldAdapter.toJson(writer, value_.certificate)
    writer.endObject()
  }

  /**
   * The capacity of 29 is the exact length: 21 characters of prefix plus 8 for Payment).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(")
      append("Payment)")
    }
}
