/*
 * Models a metro station for a checkout point; Moshi reads its four text fields and leaves any
 * missing one null.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import jsonapi.model.DtoType as ModelType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * A data class, so two instances are equal when all four fields match.
 */
@ModelType(type = "checkoutMetro")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CheckoutMetro(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "type") val type: String? = null,
    @JsonNameAnnotation(name = "color") val color: String? = null,
    @JsonNameAnnotation(name = "name") val name: String? = null,
)
