/*
 * Holds a JSON:API resource of type orsProduct, read with Moshi: a nullable string id plus
 * nullable integer bookId and tbkCode, none with defaults.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@JsonApiType(type = "orsProduct")
@GenerateAdapterAnnotation(generateAdapter = true)
data class OrsProduct(
    @JsonNameAnnotation(name = "id")
    val id: String?,
    @JsonNameAnnotation(name = "bookId")
    val bookId: Int?,
    @JsonNameAnnotation(name = "tbkCode")
    val tbkCode: Int?
)
