/*
 * Holds a nullable availability flag and a nullable Double balance, both null when the JSON omits
 * them.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
class LoyaltyAccount (
    @param:JsonNameAnnotation(name = "isAvailable")
    val isAvailable: Boolean? = null,
    @param:JsonNameAnnotation(name = "balance")
    val balance: Double? = null,
)
