/*
 * Defines the JSON body sent to create an order for pickup. It has six required, non-null values,
 * and only the shipment type differs from the mail variant.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.pickup

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentPickup
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment

/**
 * Each property is bound to the JSON key named in its annotation, and recomendations travels under
 * recomendation. Because nothing has a default, a JSON object lacking any of these keys cannot be
 * turned into this class.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class CreateOrderPickupRequestBody(
	@JsonNameAnnotation(name = "from")
	val from: CheckoutFrom,
	@JsonNameAnnotation(name = "shipment")
	val shipment: ShipmentPickup,
	@JsonNameAnnotation(name = "customer")
	val customer: CheckoutCustomer,
	@JsonNameAnnotation(name = "payment")
	val payment: OrderPayment,
	@JsonNameAnnotation(name = "analytics")
	val analytics: Analytics,
	@JsonNameAnnotation(name = "recomendation")
	val recomendations: Recommendations,
)
