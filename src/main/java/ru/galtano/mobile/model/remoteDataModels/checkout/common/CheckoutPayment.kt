/*
 * Bundles the payment choices for checkout: a pay system id and optional certificate and loyalty
 * blocks, all nullable.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutPayment(
    @Json(name = "paySystemId")
    val paySystemId: Int?,
    @Json(name = "certificate")
    val certificate: CheckoutCertificate?,
    @Json(name = "loyalty")
    val loyalty: CheckoutLoyalty?,
) {
   @JsonClass(generateAdapter = true)
    class CheckoutCertificate(val pay:Boolean, val code:String?, val  pincode:String?)
    /**
     * Only pay is required; amount may be omitted and defaults to null.
     */
    @JsonClass(generateAdapter = true)
    class CheckoutLoyalty(val pay:Boolean, val amount:String? = null)
}
