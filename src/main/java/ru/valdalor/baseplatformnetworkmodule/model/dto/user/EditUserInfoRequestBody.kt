/*
 * Describes the JSON body for editing a user's info: firstName, lastName and email must be
 * supplied, while middleName, birthday and isSubscribed default to null when left out.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.user

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Its Moshi adapter is EditUserInfoRequestBodyJsonAdapter.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class EditUserInfoRequestBody(
    @JsonNameAnnotation(name = "firstName")
    val firstName: String,
    @JsonNameAnnotation(name = "middleName")
    val middleName: String? = null,
    @JsonNameAnnotation(name = "lastName")
    val lastName: String,
    @JsonNameAnnotation(name = "email")
    val email: String,
    @JsonNameAnnotation(name = "birthday")
    val birthday: String? = null,
    @JsonNameAnnotation(name = "isSubscribed")
    val isSubscribed: Boolean? = null
)
