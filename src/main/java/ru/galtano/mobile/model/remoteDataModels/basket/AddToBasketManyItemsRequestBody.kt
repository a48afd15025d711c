/*
 * Declares the request body for adding several products to a basket at once, as one list of
 * single-item add requests.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class AddToBasketManyItemsRequestBody(
    @JsonNameAnnotation(name = "items")
    val items: List<AddToBasketRequestBody>
)
