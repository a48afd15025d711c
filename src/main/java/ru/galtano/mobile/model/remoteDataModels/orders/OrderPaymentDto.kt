/*
 * Holds one payment entry of an order, registered under the DtoType name orderPayment; every
 * property is nullable with a null default, so any key the JSON lacks stays null.
 */
package ru.galtano.mobile.model.remoteDataModels.orders

import jsonapi.model.DtoType as TypeNameAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * The amount arrives as text rather than a number, and a missing paid flag gives null rather than
 * false.
 */
@TypeNameAnnotation(type = "orderPayment")
@GenerateAdapterAnnotation(generateAdapter = true)
class OrderPaymentDto(
    /// Идентификатор платежной системы.
    @JsonNameAnnotation(name = "paymentSystemId")
    val paymentSystemId: String? = null,

    /// Код платежной системы.
    @JsonNameAnnotation(name = "code")
    val code: String? = null,

    /// Название платежной системы.
    @JsonNameAnnotation(name = "name")
    val name: String? = null,

    /// Стоимость.
    @JsonNameAnnotation(name = "amount")
    val amount: String? = null,

    /// Признак оплаты заказа.
    @JsonNameAnnotation(name = "isPaid")
    val isPaid: Boolean? = null
)
