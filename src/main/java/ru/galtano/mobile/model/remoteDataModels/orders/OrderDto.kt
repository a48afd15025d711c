/*
 * Describes one order read as a JSON:API resource of type order, joining scalar fields with nested
 * DTOs for amount, shipment, payments, available actions, basket and certificates. Every field is
 * nullable and defaults to null, so a response may omit any of them.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.core2.MoscowDate
import jsonapi.model.DtoType as JsonApiType
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto

@JsonApiType(type = "order")
@JsonClass(generateAdapter = true)
class OrderDto(
    val id: String? = null,
    @Json(name = "userId")
    val userId: Int? = null,
    @Json(name = "createdAt")
    val createdAt: MoscowDate? = null,
    @Json(name = "statusChangedAt")
    val statusChangedAt: MoscowDate? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "locationCode")
    val locationCode: String? = null,
    @Json(name = "amount")
    val amount: OrderAmountDto? = null,
    @Json(name = "isLegalOrder")
    val isLegalOrder: Boolean? = null,
    @Json(name = "hasEshopCertificate")
    val hasEshopCertificate: Boolean? = null,
    @Json(name = "userDescription")
    val userDescription: String? = null,
    @Json(name = "isRocket")
    val isRocket: Boolean? = null,
    @Json(name = "isPartiallyCompiled")
    val isPartiallyCompiled: Boolean? = null,

    val orderShipment: OrderShipmentDto? = null,
    val properties: List<OrderPropertyValue>? = null,
    val orderPayment: List<OrderPaymentDto>? = null,
    val availableActions: List<OrderAvailableActionDto>? = null,
    val basket: BasketDto? = null,
    val certificateReleaseIssue: CertificateReleaseIssueDto? = null,
    val certificateOrderItem: List<CertificateOrderItemDto>? = null,

    )
