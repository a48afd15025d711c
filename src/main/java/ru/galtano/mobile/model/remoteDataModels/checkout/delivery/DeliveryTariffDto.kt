package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

/**
 * Тариф внутри группы (`{ "type": "checkoutPotentialDeliveryTariff", ... }`).
 */
@ResourceType(type = "checkoutPotentialDeliveryTariff")
@GenerateAdapterAnnotation(generateAdapter = true)
class DeliveryTariffDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "code") val code: String? = null,
    @JsonNameAnnotation(name = "name") val name: String? = null,
    @JsonNameAnnotation(name = "description") val description: String? = null,
    @JsonNameAnnotation(name = "cost") val cost: String? = null,
    @JsonNameAnnotation(name = "date") val date: MoscowDate? = null,
    @JsonNameAnnotation(name = "availableDates") val availableDates: List<MoscowDate>? = null,
    @JsonNameAnnotation(name = "availableTimeIntervals") val availableTimeIntervals: List<TimeIntervalDto>? = null,
)
