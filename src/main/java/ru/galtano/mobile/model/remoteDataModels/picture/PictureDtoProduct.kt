package ru.galtano.mobile.model.remoteDataModels.picture

import Gd.TypeTagAnnotation
import Zb.GenerateAdapterAnnotation
import Zb.JsonNameAnnotation

/**
 * Same fields as PictureDto, but tagged with the type "productImage".
 */
@TypeTagAnnotation(type = "productImage")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PictureDtoProduct(
    @JsonNameAnnotation("id")
    val id: String?,

    @JsonNameAnnotation("cdnType")
    val cdnType: String?,

    @JsonNameAnnotation("url")
    val url: String?
)
