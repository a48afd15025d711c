/*
 * Holds a resource tagged with the type name description; its JSON key description maps to the
 * Kotlin property text.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ResponseType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
@ResponseType(type = "description")
data class Description(
    @param:JsonNameAnnotation(name = "id")
    val id: String?,

    @param:JsonNameAnnotation(name = "description")
    val text: String?
)
