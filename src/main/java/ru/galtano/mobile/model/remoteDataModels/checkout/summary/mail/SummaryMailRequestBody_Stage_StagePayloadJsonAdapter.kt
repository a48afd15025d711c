/*
 * Converts SummaryMailRequestBody.Stage.StagePayload to and from JSON, passing shipment, customer
 * and payment to adapters looked up on the Moshi instance given to the constructor. All three keys
 * are required: reading throws unexpectedNull for a JSON null value and missingProperty for a key
 * that is absent. Writing emits the keys in the order shipment, customer, payment. Unknown keys
 * are skipped, so extra fields in the input do not stop parsing.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary.mail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutPayment

class SummaryMailRequestBody_Stage_StagePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SummaryMailRequestBody.Stage.StagePayload>() {

  /**
   * The list positions 0 shipment, 1 customer and 2 payment must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shipment", "customer", 
      "payment")

  /**
   * Each adapter is fetched once at construction and then reused for every read and write.
   */
  private val shipmentAdapter:
      JsonAdapter<SummaryMailRequestBody.Stage.StagePayload.Shipment> =
      moshi.adapter(SummaryMailRequestBody.Stage.StagePayload.Shipment::class.java, emptySet(),
      "shipment")

  private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
      moshi.adapter(CheckoutCustomer::class.java, emptySet(), "customer")

  private val checkoutPaymentAdapter: JsonAdapter<CheckoutPayment> =
      moshi.adapter(CheckoutPayment::class.java, emptySet(), "payment")

  override fun fromJson(reader: JsonReader): SummaryMailRequestBody.Stage.StagePayload {
    var shipment: SummaryMailRequestBody.Stage.StagePayload.Shipment? = null
    var customer: CheckoutCustomer? = null
    var payment: CheckoutPayment? = null
    reader.beginObject()
    // When a key appears more than once, the later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shipment = shipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipment",
            "shipment", reader)
        1 -> customer = checkoutCustomerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customer", "customer", reader)
        2 -> payment = checkoutPaymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
            "payment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue discards the whole unknown entry, including nested
          // objects or arrays, which leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so if both shipment and payment are missing, the error names
    // shipment.
    return SummaryMailRequestBody.Stage.StagePayload(
        shipment = shipment ?: throw Util.missingProperty("shipment", "shipment", reader),
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader))
  }

  /**
   * A null value throws instead of writing a JSON null; callers must wrap the adapter with
   * nullSafe() to accept nullable input.
   */
  override fun toJson(writer: JsonWriter, value_: SummaryMailRequestBody.Stage.StagePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shipment")
    shipmentAdapter.toJson(writer, value_.shipment)
    writer.name("customer")
    checkoutCustomerAdapter.toJson(writer, value_.customer)
    writer.name("payment")
    checkoutPaymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }

  /**
   * 63 = 21 for the prefix + 41 for "SummaryMailRequestBody.Stage.StagePayload" + 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("SummaryMailRequestBody.Stage.StagePayload")
      append(')') }
}
