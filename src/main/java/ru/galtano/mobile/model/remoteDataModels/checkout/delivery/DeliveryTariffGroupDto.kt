package ru.galtano.mobile.model.remoteDataModels.checkout.delivery

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Группа тарифов доставки
 * (`{ "type": "checkoutPotentialDeliveryTariffByGroup", "id", "title", "minCost", "tariffs" }`).
 */
@ResourceType(type = "checkoutPotentialDeliveryTariffByGroup")
@GenerateAdapterAnnotation(generateAdapter = true)
class DeliveryTariffGroupDto(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "title") val title: String? = null,
    @JsonNameAnnotation(name = "minCost") val minCost: String? = null,
    val tariffs: List<DeliveryTariffDto>? = null,
)
