/*
 * Holds a basket tagged with the type string basket. It carries the item count, amounts, discount,
 * weight, and optional promo code, items and bonus. Every field is nullable and defaults to null.
 * The id and the three nested objects carry no explicit JSON name annotation.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import jsonapi.model.DtoType as TypeLabel
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@TypeLabel(type = "basket")
@GenerateAdapterAnnotation(generateAdapter = true)
class BasketDto(
    val id: String? = null,
    
    @JsonNameAnnotation(name = "quantity")
    val quantity: Int? = null,
    
    @JsonNameAnnotation(name = "amount")
    val amount: AmountDto? = null,
    
    @JsonNameAnnotation(name = "discountAmount")
    val discountAmount: DiscountAmountDto? = null,
    
    @JsonNameAnnotation(name = "weight")
    val weight: Int? = null,
    
    val basketPromoCode: BasketPromocodeDto? = null,
    val basketItem: List<BasketItemDto>? = null,
    val basketBonus: BasketBonusDto? = null
)
