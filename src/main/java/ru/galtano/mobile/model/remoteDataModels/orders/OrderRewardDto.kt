package ru.galtano.mobile.model.remoteDataModels.orders

import jsonkit.GenerateAdapterAnnotation
import jsonkit.JsonNameAnnotation

/**
 * amount has no default, so its adapter passes null explicitly when the key is absent.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
class OrderRewardDto(
    @JsonNameAnnotation(name = "amount") val amount: Double?,
)
