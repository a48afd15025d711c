package ru.galtano.mobile.model.remoteDataModels.checkout.points

import modelinfo.ModelType
import jsonsupport.GenerateAdapterAnnotation
import jsonsupport.JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto

/**
 * Wire keys are "logoImage" and "pinImage"; both fields hold a PictureDto, not a URL string.
 */
@ModelType(type = "checkoutPointImage")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CheckoutPointImage(
    @JsonNameAnnotation(name = "id") val id: String? = null,
    @JsonNameAnnotation(name = "logoImage") val logoImageUrl: PictureDto? = null,
    @JsonNameAnnotation(name = "pinImage") val pinImageUrl: PictureDto? = null,
)
