/*
 * Has the same three nullable fields as PictureDto, id, cdnType and url, under keys of the same
 * name. It differs in being marked with the DtoType "productImage", and it has no default values.
 */
package ru.galtano.mobile.model.remoteDataModels.picture

import jsonapi.model.DtoType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@DtoType(type = "productImage")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PictureDtoProduct(
    @JsonNameAnnotation(name = "id")
    val id: String?,

    @JsonNameAnnotation(name = "cdnType")
    val cdnType: String?,

    @JsonNameAnnotation(name = "url")
    val url: String?
)
