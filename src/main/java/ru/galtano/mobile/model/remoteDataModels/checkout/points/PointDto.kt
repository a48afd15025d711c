/*
 * Describes one checkout point: its address, coordinates, delivery date, days, price and tariff,
 * accepted payment methods, payment message and schedule, plus optional metro and image objects.
 * Moshi fills each property from its JSON key and leaves a missing key null. The metro and
 * checkoutPointImage properties have no @Json name, so their keys are the property names.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import jsonapi.model.DtoType as ModelType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

/**
 * This is a plain class, not a data class, so instances compare by reference. Reading deliveryDate
 * needs a Moshi adapter for MoscowDate.
 */
@ModelType(type = "checkoutPoint")
@GenerateAdapterAnnotation(generateAdapter = true)
class PointDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "address") val address: String? = null,
    @JsonNameAnnotation(name = "addressDescription") val addressDescription: String? = null,
    @JsonNameAnnotation(name = "coordinates") val coordinates: Coordinates? = null,
    @JsonNameAnnotation(name = "deliveryDate") val deliveryDate: MoscowDate? = null,
    @JsonNameAnnotation(name = "deliveryDays") val deliveryDays: Int? = null,
    @JsonNameAnnotation(name = "deliveryPrice") val deliveryPrice: Double? = null,
    @JsonNameAnnotation(name = "deliveryTariffCode") val deliveryTariffCode: String? = null,
    @JsonNameAnnotation(name = "deliveryTariffName") val deliveryTariffName: String? = null,
    @JsonNameAnnotation(name = "isCardPaymentAvailable") val isCardPaymentAvailable: Boolean? = null,
    @JsonNameAnnotation(name = "isCashPaymentAvailable") val isCashPaymentAvailable: Boolean? = null,
    @JsonNameAnnotation(name = "isOnlinePaymentAvailable") val isOnlinePaymentAvailable: Boolean? = null,
    @JsonNameAnnotation(name = "paymentMessage") val paymentMessage: String? = null,
    @JsonNameAnnotation(name = "pointId") val pointId: String? = null,
    @JsonNameAnnotation(name = "schedule") val schedule: String? = null,
    val metro: CheckoutMetro? = null,
    val checkoutPointImage: CheckoutPointImage? = null,
) {

    /**
     * Latitude and longitude arrive as strings, so callers that need numbers must parse them and
     * handle null or non-numeric text.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Coordinates(
        @JsonNameAnnotation(name = "latitude") val latitude: String? = null,
        @JsonNameAnnotation(name = "longitude") val longitude: String? = null,
    )
}
