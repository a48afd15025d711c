/*
 * Payment section of the courier payment-methods request: an optional certificate whose pay flag
 * is required and whose code may be null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment.courier

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Payment(
    @Json(name = "certificate") val certificate: Certificate?,
) {
    @JsonClass(generateAdapter = true)
    class Certificate(
        @Json(name = "pay") val pay: Boolean,
        @Json(name = "code") val code: String?,
    )
}
