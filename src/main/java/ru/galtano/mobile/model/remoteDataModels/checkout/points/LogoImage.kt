package ru.galtano.mobile.model.remoteDataModels.checkout.points

import modelinfo.ModelType
import jsonsupport.GenerateAdapterAnnotation
import jsonsupport.JsonNameAnnotation

/**
 * Its adapter sets missing keys to null and skips unknown names.
 */
@ModelType(type = "logoImage")
@GenerateAdapterAnnotation(generateAdapter = true)
data class LogoImage(
    @JsonNameAnnotation(name = "cdnType")
    val cdnType: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?
)
