/*
 * Reads and writes CheckoutPayment as a JSON object with paySystemId, certificate and loyalty
 * keys. The nested blocks are handed to the Moshi adapters for their own classes, so their rules
 * about required fields apply inside them. Reading tolerates any key being absent and skips
 * unknown keys; writing always names all three in a fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPayment>() {
  /**
   * Indices 0, 1 and 2 here match the branches in fromJson; reordering the names requires
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paySystemId", "certificate", "loyalty")

  /**
   * Boxed Integer type lets a missing or null id stay null rather than defaulting to zero.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "paySystemId")

  private val nullableCheckoutCertificateAdapter: JsonAdapter<CheckoutPayment.CheckoutCertificate?>
      = moshi.adapter<CheckoutPayment.CheckoutCertificate?>(CheckoutPayment.CheckoutCertificate::class.java,
      emptySet(), "certificate")

  private val nullableCheckoutLoyaltyAdapter: JsonAdapter<CheckoutPayment.CheckoutLoyalty?> =
      moshi.adapter<CheckoutPayment.CheckoutLoyalty?>(CheckoutPayment.CheckoutLoyalty::class.java,
      emptySet(), "loyalty")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckoutPayment").append(')')
    }

  public override fun fromJson(reader: JsonReader): CheckoutPayment {
    var paySystemId: Int? = null
    var certificate: CheckoutPayment.CheckoutCertificate? = null
    var loyalty: CheckoutPayment.CheckoutLoyalty? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> paySystemId = nullableIntAdapter.fromJson(reader)
        1 -> certificate = nullableCheckoutCertificateAdapter.fromJson(reader)
        2 -> loyalty = nullableCheckoutLoyaltyAdapter.fromJson(reader)
        else -> {  }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} yields a payment with all three fields null.
    return CheckoutPayment(
        paySystemId = paySystemId,
        certificate = certificate,
        loyalty = loyalty,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutPayment?) {
    if (value_ == null) {
      // Passing null throws; callers needing JSON null must wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paySystemId")
    nullableIntAdapter.toJson(writer, value_.paySystemId)
    writer.name("certificate")
    nullableCheckoutCertificateAdapter.toJson(writer, value_.certificate)
    writer.name("loyalty")
    nullableCheckoutLoyaltyAdapter.toJson(writer, value_.loyalty)
    writer.endObject()
  }
}
