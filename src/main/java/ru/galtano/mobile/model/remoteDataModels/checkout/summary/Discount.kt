/*
 * Carries one nullable Double from the checkout summary, which DiscountJsonAdapter reads and
 * writes.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.summary

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(
    generateAdapter = true
)
class Discount (
    @param:JsonNameAnnotation(name = "forDeliveryWhenPayingOnline")
    val forDeliveryWhenPayingOnline: Double? = null,
)
