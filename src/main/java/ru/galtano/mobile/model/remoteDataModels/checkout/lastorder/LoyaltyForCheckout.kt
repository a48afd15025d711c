/*
 * Loyalty bonuses available at checkout, held in a nullable Double that defaults to null and is
 * handled by a generated Moshi adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class LoyaltyForCheckout(
    @JsonNameAnnotation(name = "availableBonuses") val availableBonuses: Double? = null
)
