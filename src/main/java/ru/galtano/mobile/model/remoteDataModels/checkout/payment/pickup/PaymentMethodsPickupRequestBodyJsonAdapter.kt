/*
 * Reads and writes PaymentMethodsPickupRequestBody as a JSON object with the keys from, shipment,
 * customer and payment, each handed to its own Moshi adapter built once in the constructor with an
 * empty qualifier set. Reading collects the four values into nullable locals while scanning the
 * keys in any order, then builds the body only after the object closes. Writing emits the four
 * keys in a fixed order. Both directions reject a null body, so callers holding one must wrap the
 * adapter with nullSafe().
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup

import collections.AnnotationSetHolder
import com.squareup.moshi.JsonWriter as JsonOutputWriter

import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup

class PaymentMethodsPickupRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodsPickupRequestBody>() {
  /**
   * Option indexes 0 to 3 follow this key order and must stay in step with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("from", "shipment", "customer", "payment")

  private val checkoutFromAdapter: JsonAdapter<CheckoutFrom> =
      moshi.adapter(CheckoutFrom::class.java, AnnotationSetHolder.empty,
      "from")

  private val shipmentPickupAdapter: JsonAdapter<ShipmentPickup> =
      moshi.adapter(ShipmentPickup::class.java, AnnotationSetHolder.empty, "shipment")

  private val checkoutCustomerAdapter: JsonAdapter<CheckoutCustomer> =
      moshi.adapter(CheckoutCustomer::class.java, AnnotationSetHolder.empty, "customer")

  private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java,
      AnnotationSetHolder.empty, "payment")

  override fun fromJson(reader: JsonReader): PaymentMethodsPickupRequestBody {
    var from: CheckoutFrom? = null
    var shipment: ShipmentPickup? = null
    var customer: CheckoutCustomer? = null
    var payment: Payment? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value fails at once through unexpectedNull, while a
        // repeated key simply overwrites the earlier value.
        0 -> from = checkoutFromAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("from", "from", reader)
        1 -> shipment = shipmentPickupAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("shipment", "shipment",
            reader)
        2 -> customer = checkoutCustomerAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("customer", "customer",
            reader)
        3 -> payment = paymentAdapter.fromJson(reader) ?: throw ConstructorDefaultMarker.unexpectedNull("payment", "payment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects or arrays, so unknown keys of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Keys never seen fail here through missingProperty. For example, a body with from, shipment
    // and customer but no payment throws for payment after endObject.
    return PaymentMethodsPickupRequestBody(
        from = from ?: throw ConstructorDefaultMarker.missingProperty("from", "from", reader),
        shipment = shipment ?: throw ConstructorDefaultMarker.missingProperty("shipment", "shipment", reader),
        customer = customer ?: throw ConstructorDefaultMarker.missingProperty("customer", "customer", reader),
        payment = payment ?: throw ConstructorDefaultMarker.missingProperty("payment", "payment", reader)
    )
  }

  override fun toJson(writer: JsonOutputWriter, value_: PaymentMethodsPickupRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("from")
    checkoutFromAdapter.toJson(writer, value_.from)
    writer.name("shipment")
    shipmentPickupAdapter.toJson(writer, value_.shipment)
    writer.name("customer")
    checkoutCustomerAdapter.toJson(writer, value_.customer)
    writer.name("payment")
    paymentAdapter.toJson(writer, value_.payment)
    writer.endObject()
  }

  /**
   * 21 prefix characters plus 32 for the class name and its closing parenthesis give the capacity
   * of 53.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(")
      append("PaymentMethodsPickupRequestBody)")
    }
}
