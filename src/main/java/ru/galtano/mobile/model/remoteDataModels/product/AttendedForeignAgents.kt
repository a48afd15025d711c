/*
 * Holds one resource tagged with the type name attendedForeignAgents, with a nullable id and a
 * nullable free-text info string.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ResponseType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
@ResponseType(type = "attendedForeignAgents")
data class AttendedForeignAgents(
    @param:JsonNameAnnotation(name = "id")
    val id: String?,

    @param:JsonNameAnnotation(name = "info")
    val info: String?
)
