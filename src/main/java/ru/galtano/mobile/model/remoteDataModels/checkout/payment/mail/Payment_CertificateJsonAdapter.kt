/*
 * Converts Payment.Certificate to and from a JSON object with a required boolean pay and a code
 * string whose adapter is looked up under the SerializeNullField qualifier. Reading accepts the
 * keys in any order and checks for pay only after the object ends. Writing always names both keys,
 * in the order pay then code.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail

import logging.DebugLogger
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField
import com.squareup.moshi.JsonWriter as JsonOutputWriter

class Payment_CertificateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Payment.Certificate>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "pay",
      "code"
  )

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java,
      emptySet(),
      "pay"
  )

  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, DebugLogger.annotationSetOf(SerializeNullField()), "code")

  override fun fromJson(reader: JsonReader): Payment.Certificate {
    reader.beginObject()
    // Boxed so that null can mean pay was never seen, which false could not express.
    var pay: Boolean? = null
    var code: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for pay throws here rather than defaulting to false.
        0 -> pay = booleanAdapter.fromJson(reader)
            ?: throw ConstructorDefaultMarker.unexpectedNull("pay", "pay", reader)

        // code has no null check, so absence or a null result from the qualified adapter both
        // leave it null.
        1 -> code = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":"x"} ends the loop with pay null and throws from missingProperty.
    return Payment.Certificate(
        pay = pay ?: throw ConstructorDefaultMarker.missingProperty("pay", "pay", reader),
        code = code
    )
  }

  override fun toJson(writer: JsonOutputWriter, value: Payment.Certificate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pay")
    booleanAdapter.toJson(writer, value.pay)
    writer.name("code")
    nullableStringAtSerializeNullFieldAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Payment.Certificate").append(')')
  }
}
