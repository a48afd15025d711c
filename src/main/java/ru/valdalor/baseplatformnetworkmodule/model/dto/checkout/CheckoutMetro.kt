/*
 * Metro entry attached to a checkout point, tagged with the type name "checkoutMetro". Each field
 * is a nullable string that defaults to null, and Moshi generates its adapter.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "checkoutMetro")
data class CheckoutMetro(
    @JsonNameAnnotation(name = "id")
    val id: String? = null,
    @JsonNameAnnotation(name = "type")
    val type: String? = null,
    @JsonNameAnnotation(name = "color")
    val color: String? = null,
    @JsonNameAnnotation(name = "name")
    val name: String? = null
)
