/*
 * Declares a single add-to-basket request: a product id, a quantity and two required flags. The
 * JSON key asPreOrder differs in case from the property asPreorder.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class AddToBasketRequestBody(
    @JsonNameAnnotation(name = "productId")
    val productId: Int,

    @JsonNameAnnotation(name = "quantity")
    val quantity: Int,

    @JsonNameAnnotation(name = "asPreOrder")
    val asPreorder: Boolean,

    @JsonNameAnnotation(name = "asGift")
    val asGift: Boolean
)
