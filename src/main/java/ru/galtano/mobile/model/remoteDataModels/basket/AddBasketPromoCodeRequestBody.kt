package ru.galtano.mobile.model.remoteDataModels.basket

import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * Request body with one required promo code, sent under the "promoCode" key.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class AddBasketPromoCodeRequestBody(
    @JsonNameAnnotation(name = "promoCode")
    val promoCode: String
)
