package ru.galtano.mobile.model.remoteDataModels.checkout.lastorder

import Zb.GenerateAdapterAnnotation
import Zb.JsonNameAnnotation

/**
 * The JSON key "isAvailable" is a Boolean held in the property quantity.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class LoyaltyAccountDto(
    @JsonNameAnnotation(name = "isAvailable") val quantity: Boolean? = null,
    @JsonNameAnnotation(name = "balance") val balance: String? = null
)
