/*
 * Reads and writes Payment.Certificate as a JSON object with a required boolean pay and an
 * optional string code. The pay value goes through a primitive boolean adapter, and code goes
 * through a String adapter carrying the SerializeNullField qualifier. Keys may come in any order,
 * and unknown keys are skipped.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup

import logging.DebugLogger
import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class Payment_CertificateJsonAdapter(moshi: Moshi) : JsonAdapter<Payment.Certificate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pay", "code")

  /**
   * javaPrimitiveType is non-null for Boolean, so the !! cannot fail here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      AnnotationSetHolder.empty, "pay")

  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      DebugLogger.singletonSet(SerializeNullField()), "code")

  override fun fromJson(reader: JsonReader): Payment.Certificate {
    var pay: Boolean? = null
    var code: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null pay in JSON throws at once, and an absent pay throws missingProperty after the
        // object closes. So {"code":"x"} fails, while {"pay":true} yields a certificate with a
        // null code.
        0 -> pay = booleanAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("pay", "pay", reader)
        1 -> code = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return Payment.Certificate(
        pay = pay ?: throw ConstructorDefaultMarker.missingProperty("pay", "pay", reader),
        code = code
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: Payment.Certificate?) {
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

  /**
   * The capacity of 41 is 21 prefix characters plus 20 for Payment.Certificate).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
      append("Payment.Certificate)")
    }
}
