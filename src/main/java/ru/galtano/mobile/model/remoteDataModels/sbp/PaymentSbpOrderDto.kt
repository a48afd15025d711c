/*
 * Holds the result of creating an SBP payment order: the amount, an expiry time, the linked order
 * and payment identifiers, and URLs for paying or for showing a QR image. Every field is nullable
 * and defaults to null, so a missing key leaves null.
 */
package ru.galtano.mobile.model.remoteDataModels.sbp

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

@ResourceType(type = "paymentSbpOrder")
@GenerateAdapterAnnotation(generateAdapter = true)
class PaymentSbpOrderDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "amount") val amount: Double? = null,
    @JsonNameAnnotation(name = "expiredAt") val expiredAt: MoscowDate? = null,
    @JsonNameAnnotation(name = "orderId") val orderId: Int? = null,
    @JsonNameAnnotation(name = "paymentId") val paymentId: String? = null,
    @JsonNameAnnotation(name = "paymentUrl") val paymentUrl: String? = null,
    @JsonNameAnnotation(name = "qrImageUrl") val qrImageUrl: String? = null
)
