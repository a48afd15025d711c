/*
 * Describes the JSON body of the delivery-tariff-by-groups request: four required objects, each
 * under the key that matches its property, with payment carrying an optional pay system id.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutCustomer
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom

/**
 * Тело запроса тарифов доставки по группам: корень — `from`, `shipment`, `customer`, `payment`.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class DeliveryTariffByGroupsRequestBody(
    @JsonNameAnnotation(name = "from") val from: CheckoutFrom,
    @JsonNameAnnotation(name = "shipment") val shipment: Shipment,
    @JsonNameAnnotation(name = "customer") val customer: CheckoutCustomer,
    @JsonNameAnnotation(name = "payment") val payment: Payment,
) {
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Payment(
        @JsonNameAnnotation(name = "paySystemId") val paySystemId: Int? = DEFAULT_PAYMENT_SYSTEM_ID,
    )
}

/**
 * Used when a Payment is built without paySystemId; an explicit null argument keeps null and does
 * not fall back to this value.
 */
private const val DEFAULT_PAYMENT_SYSTEM_ID = 31
