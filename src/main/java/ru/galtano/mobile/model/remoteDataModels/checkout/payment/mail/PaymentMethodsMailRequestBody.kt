/*
 * Request body of four non-null parts keyed from, shipment, customer and payment, read and written
 * by PaymentMethodsMailRequestBodyJsonAdapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.mail

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.model.remoteDataModels.checkout.shipment.ShipmentMail

/**
 * Every property is non-null, so the adapter rejects JSON in which any of the four keys is missing
 * or null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class PaymentMethodsMailRequestBody (
    @JsonNameAnnotation(name = "from")
    val from: CheckoutFrom,
    @JsonNameAnnotation(name = "shipment")
    val shipment: ShipmentMail,
    @JsonNameAnnotation(name = "customer")
    val customer: CheckoutCustomer,
    @JsonNameAnnotation(name = "payment")
    val payment: Payment,
)
