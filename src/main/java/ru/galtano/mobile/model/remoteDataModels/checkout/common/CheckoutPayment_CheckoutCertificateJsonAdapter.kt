/*
 * Reads and writes a certificate payment entry, a JSON object with keys "pay", "code" and
 * "pincode", as CheckoutPayment.CheckoutCertificate. fromJson gathers each known key into a local,
 * skips the rest, and builds the object once the JSON object closes; toJson writes the three keys
 * in fixed order. The member adapters are resolved once from Moshi and reused on every call.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

class CheckoutPayment_CheckoutCertificateJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPayment.CheckoutCertificate>() {
  /**
   * The name order fixes the indexes 0, 1 and 2 that selectName returns below, so reordering the
   * names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pay", "code",
      "pincode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pay")

  /**
   * This adapter is looked up with the SerializeNullField qualifier, so "code" goes through
   * whichever adapter this Moshi provides for that qualifier, unlike "pincode".
   */
  private val nullableStringAtSerializeNullFieldAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNullField()), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pincode")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CheckoutPayment.CheckoutCertificate").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutPayment.CheckoutCertificate {
    var pay: Boolean? = null
    var code: String? = null
    var pincode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // pay
        0 -> pay = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("pay", "pay", reader)
        // code
        1 -> code = nullableStringAtSerializeNullFieldAdapter.fromJson(reader)
        // pincode
        2 -> pincode = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only "pay" is required: a JSON null already failed above, and a missing key fails here; code
    // and pincode stay null when missing.
    return CheckoutPayment.CheckoutCertificate(
        pay = pay ?: throw Util.missingProperty("pay", "pay", reader),
        code = code,
        pincode = pincode,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutPayment.CheckoutCertificate?) {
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
}
