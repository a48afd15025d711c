package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.ResponseType
import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * The JSON key "description" maps to the property named text.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@ResponseType(type = "description")
data class Description(
    @param:JsonNameAnnotation(name = "id")
    val id: String?,

    @param:JsonNameAnnotation(name = "description")
    val text: String?
)
