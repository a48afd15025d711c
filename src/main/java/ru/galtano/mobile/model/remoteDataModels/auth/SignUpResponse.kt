/*
 * Holds the sign-up reply, marked with JsonApiType whitelabelMember: a nullable id, jsonApiType
 * and registeredAt as MoscowDate; Moshi generates its adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

@JsonApiType(type = "whitelabelMember")
@GenerateAdapterAnnotation(generateAdapter = true)
data class SignUpResponse(
    @JsonNameAnnotation(name = "id")
    val id:String?,
    val jsonApiType:String?,
    @JsonNameAnnotation(name = "registeredAt")
    val registeredAt: MoscowDate?
)
