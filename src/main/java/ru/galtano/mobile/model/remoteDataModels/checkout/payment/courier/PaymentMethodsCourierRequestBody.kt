/*
 * Request body for fetching payment methods for courier delivery: origin, courier shipment,
 * customer and payment sections, all non-null, serialized by Moshi under the same key names.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentCourier

@JsonClass(generateAdapter = true)
class PaymentMethodsCourierRequestBody(
    @Json(name = "from") val from: CheckoutFrom,
    @Json(name = "shipment") val shipment: ShipmentCourier,
    @Json(name = "customer") val customer: CheckoutCustomer,
    @Json(name = "payment") val payment: Payment,
)
