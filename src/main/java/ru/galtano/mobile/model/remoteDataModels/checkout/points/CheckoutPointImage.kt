/*
 * Holds a checkout point's logo and pin pictures as nested PictureDto objects, which Moshi reads
 * from the JSON keys logoImage and pinImage.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.points

import jsonapi.model.DtoType as ModelType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto

/**
 * Both pictures default to null, so a point may come without either one.
 */
@ModelType(type = "checkoutPointImage")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CheckoutPointImage(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "logoImage") val logoImageUrl: PictureDto? = null,
    @JsonNameAnnotation(name = "pinImage") val pinImageUrl: PictureDto? = null,
)
