/*
 * Pairs a payment method identifier with its DeliveryMethod type.
 */
package app.checkout3

data class PaymentMethodDomain(val id: String, val type: DeliveryMethod)
