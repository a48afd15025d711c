/*
 * Declares the request body for applying a promo code to a basket; its single required field is
 * promoCode.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class AddBasketPromoCodeRequestBody(
    @JsonNameAnnotation(name = "promoCode")
    val promoCode: String
)
