/*
 * Loyalty account data; the JSON key isAvailable maps to the Boolean property quantity, and both
 * properties default to null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class LoyaltyAccountDto(
    @JsonNameAnnotation(name = "isAvailable") val quantity: Boolean? = null,
    @JsonNameAnnotation(name = "balance") val balance: String? = null
)
