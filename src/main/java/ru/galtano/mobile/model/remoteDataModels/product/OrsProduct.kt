package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.JsonApiType
import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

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
