/*
 * Holds the body sent to request payment methods for a pickup order: the from part, the pickup
 * shipment, the customer and the Payment, each a required non-null property mapped to a JSON key
 * of the same name.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.pickup

import com.squareup.moshi.Json as JsonNameAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup

@GenerateAdapterAnnotation(generateAdapter = true)
class PaymentMethodsPickupRequestBody(@JsonNameAnnotation(name = "from")  val from : CheckoutFrom , @JsonNameAnnotation(name = "shipment")  val shipment : ShipmentPickup, @JsonNameAnnotation(name = "customer")  val customer : CheckoutCustomer, @JsonNameAnnotation(name = "payment")  val payment : Payment) {

}
