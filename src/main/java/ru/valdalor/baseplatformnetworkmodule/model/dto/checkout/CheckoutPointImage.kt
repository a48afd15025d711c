/*
 * Image pair for a checkout point, tagged "checkoutPointImage". The JSON keys "logoImage" and
 * "pinImage" fill logoImageUrl and pinImageUrl. Each holds a PictureDto object, not a plain
 * string.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.checkout

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.base.PictureDto

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "checkoutPointImage")
data class CheckoutPointImage(
    @JsonNameAnnotation(name = "id")
    val id: String? = null,
    @JsonNameAnnotation(name = "logoImage")
    val logoImageUrl: PictureDto? = null,
    @JsonNameAnnotation(name = "pinImage")
    val pinImageUrl: PictureDto? = null
)
