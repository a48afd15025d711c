/*
 * Request body carrying a required, non-null "productId"; as a plain class it compares by
 * identity, not by value.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class DeleteProductRatingRequestBody(
    @JsonNameAnnotation(name = "productId")
    val productId: String,
)
