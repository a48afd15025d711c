/*
 * Defines the JSON body sent to create an order delivered by mail: six required, non-null values
 * that the paired Moshi adapter writes and reads as one object.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.mail

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentMail
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment

/**
 * Each property maps to the JSON key in its annotation, and recomendations is carried under the
 * key recomendation, so renaming either side changes the wire format. No property has a default,
 * so every key must be supplied when reading.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class CreateOrderMailRequestBody(
	@JsonNameAnnotation(name = "from")
	val from: CheckoutFrom,
	@JsonNameAnnotation(name = "shipment")
	val shipment: ShipmentMail,
	@JsonNameAnnotation(name = "customer")
	val customer: CheckoutCustomer,
	@JsonNameAnnotation(name = "payment")
	val payment: OrderPayment,
	@JsonNameAnnotation(name = "analytics")
	val analytics: Analytics,
	@JsonNameAnnotation(name = "recomendation")
	val recomendations: Recommendations,
)
