package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import Zb.GenerateAdapterAnnotation
import Zb.JsonNameAnnotation

/**
 * An absent key and an explicit null both leave availableBonuses null.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class LoyaltyForCheckout(
    @JsonNameAnnotation(name = "availableBonuses") val availableBonuses: Double? = null
)
