/*
 * Moshi model of one potential checkout payment method, tagged with a JSON:API resource type;
 * every field is nullable, so absent attributes simply become null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.payment

import jsonapi.model.DtoType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DtoType(type = "checkoutPotentialPaymentMethod")
class PaymentMethodDto(
    val id: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
)
