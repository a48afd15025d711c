/*
 * Wraps one nullable Double amount, which has no default, so it must be passed on construction.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class OrderRewardDto(
    @JsonNameAnnotation(name = "amount") val amount: Double?,
)
