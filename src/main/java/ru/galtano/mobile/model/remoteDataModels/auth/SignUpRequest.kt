/*
 * Describes the sign-up request body: an issue id and a partnership id plus a nested customer
 * object, each with a Moshi-generated adapter.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonClass as JsonClassAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class SignUpRequest(
    @JsonNameAnnotation(name = "authIssueId")
    val authIssueId: String,
    @JsonNameAnnotation(name = "customer")
    val customer: Customer,
    @JsonNameAnnotation(name = "partnershipId")
    val partnershipId: String,
) {
    /**
     * The customer's surname travels under the JSON key lastName. secondName is the only optional
     * field and defaults to null when it is not supplied in Kotlin.
     */
    @JsonClassAnnotation(generateAdapter = true)
    data class Customer(
        @JsonNameAnnotation(name = "email")
        val email: String,
        @JsonNameAnnotation(name = "id")
        val id: String,
        @JsonNameAnnotation(name = "lastName")
        val surname: String,
        @JsonNameAnnotation(name = "name")
        val name: String,
        @JsonNameAnnotation(name = "subscribed")
        val subscribed: Boolean,
        @JsonNameAnnotation(name = "secondName")
        val secondName: String? = null,
    )
}
