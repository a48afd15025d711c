/*
 * Models a checkout order body with courier shipment: origin, shipment, customer, payment,
 * analytics and recommendations, all required and non-null. The recomendations property is read
 * and written under the JSON key "recomendation", so the Kotlin name and the key differ, and the
 * adapter's key strings must stay the same as this one.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.order.courier

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.common.Recommendations
import ru.galtano.mobile.model.remoteDataModels.checkout.order.common.Analytics
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier
import ru.galtano.mobile.model.remoteDataModels.orders.OrderPayment

@GenerateAdapterAnnotation(generateAdapter = true)
class CreateOrderCourierRequestBody(
    @JsonNameAnnotation(name = "from") val from: CheckoutFrom,
    @JsonNameAnnotation(name = "shipment") val shipment: ShipmentCourier,
    @JsonNameAnnotation(name = "customer") val customer: CheckoutCustomer,
    @JsonNameAnnotation(name = "payment") val payment: OrderPayment,
    @JsonNameAnnotation(name = "analytics") val analytics: Analytics,
    @JsonNameAnnotation(name = "recomendation") val recomendations: Recommendations,
)
