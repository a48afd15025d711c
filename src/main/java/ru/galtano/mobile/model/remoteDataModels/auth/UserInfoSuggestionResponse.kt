/*
 * Holds user details suggested by the server, marked with JsonApiType userSuggest: id, birth date
 * as MoscowDate, email, first, middle and last names, and gender, all nullable; Moshi generates
 * its adapter, and the keys birthAt and lastName fill birthdate and surName.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import jsonapi.model.DtoType as JsonApiType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

@JsonApiType(type = "userSuggest")
@GenerateAdapterAnnotation(generateAdapter = true)
data class UserInfoSuggestionResponse(
    @JsonNameAnnotation(name = "id")
    val id:String?,
    val jsonApiType:String?,
    @JsonNameAnnotation(name = "birthAt")
    val birthdate:MoscowDate?,
    @JsonNameAnnotation(name = "email")
    val email:String?,
    @JsonNameAnnotation(name = "firstName")
    val firstName:String?,
    @JsonNameAnnotation(name = "middleName")
    val middleName:String?,
    @JsonNameAnnotation(name = "gender")
    val gender:String?,
    @JsonNameAnnotation(name = "lastName")
    val surName: String?
)
