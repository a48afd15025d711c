/*
 * Holds the result of checking out by last order, tagged with type checkoutByLastOrderResult
 * through DtoType, and gets a generated Moshi adapter. Every property is nullable and defaults to
 * null, so any missing key leaves that property null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import jsonapi.model.DtoType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.orders.OrderDto

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "checkoutByLastOrderResult")
class LastOrderDto(
    val id: String? = null,
    @JsonNameAnnotation(name = "isPossible") val isPossible: Boolean? = null,
    @JsonNameAnnotation(name = "orderId") val orderId: Int? = null,
    @JsonNameAnnotation(name = "loyaltyAccount") val loyaltyAccount: LoyaltyAccountDto? = null,
    @JsonNameAnnotation(name = "loyaltyForCheckout") val loyaltyForCheckout: LoyaltyForCheckout? = null,
    val order: OrderDto? = null
)
