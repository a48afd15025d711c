/*
 * Holds the availableBonuses value read from JSON, which is null when the key is missing or null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class LoyaltyForCheckout(
    @JsonNameAnnotation(name = "availableBonuses")
    val availableBonuses: Double? = null,
)
