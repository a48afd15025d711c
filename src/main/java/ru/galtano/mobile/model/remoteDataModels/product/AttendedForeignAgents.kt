package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.ResponseType
import json.GenerateAdapterAnnotation
import json.JsonNameAnnotation

/**
 * All fields are nullable; an absent or null key decodes to null rather than failing.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@ResponseType(type = "attendedForeignAgents")
data class AttendedForeignAgents(
    @param:JsonNameAnnotation(name = "id")
    val id: String?,

    @param:JsonNameAnnotation(name = "info")
    val info: String?
)
