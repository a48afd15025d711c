/*
 * Groups the checkout summary sections, each optional and null by default, so any subset may
 * appear in the JSON.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import jsonapi.model.DtoType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Both the DtoType tag and the adapter annotation apply here, and each JSON key equals its
 * property name.
 */
@DtoType(type = "checkoutSummary")
@GenerateAdapterAnnotation(generateAdapter = true)
class SummaryDto(
    @JsonNameAnnotation(name = "loyaltyAccount")
    val loyaltyAccount: LoyaltyAccount? = null,
    @JsonNameAnnotation(name = "loyaltyForCheckout")
    val loyaltyForCheckout: LoyaltyForCheckout? = null,
    @JsonNameAnnotation(name = "basket")
    val basket: Basket? = null,
    @JsonNameAnnotation(name = "amount")
    val amount: Amount? = null,
    @JsonNameAnnotation(name = "discount")
    val discount: Discount? = null,
    @JsonNameAnnotation(name = "dimensions")
    val dimensions: Dimensions? = null,
)
