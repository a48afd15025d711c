/*
 * Describes the JSON body of an OAuth token request as six required strings and lets Moshi
 * generate its adapter. Three properties keep their Kotlin names as JSON keys, while clientId,
 * clientSecret and grantType are written under snake_case keys.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.JsonClass as JsonClassAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class OAuthRequestBody(
    @JsonNameAnnotation(name = "partnershipId") val partnershipId: String,
    @JsonNameAnnotation(name = "authIssueId") val authIssueId: String,
    @JsonNameAnnotation(name = "nonAuthCustomerId") val nonAuthCustomerId: String,
    @JsonNameAnnotation(name = "client_id") val clientId: String,
    @JsonNameAnnotation(name = "client_secret") val clientSecret: String,
    @JsonNameAnnotation(name = "grant_type") val grantType: String,
) {
    companion object {
        /**
         * The parameter order here differs from the constructor's, with authIssueId first.
         * Positional callers must follow this order, and the named arguments below map each value
         * back to its property.
         */
        fun create(
            authIssueId: String,
            nonAuthCustomerId: String,
            partnershipId: String,
            clientId: String,
            clientSecret: String,
            grantType: String,
        ): OAuthRequestBody {
            return OAuthRequestBody(
                partnershipId = partnershipId,
                authIssueId = authIssueId,
                nonAuthCustomerId = nonAuthCustomerId,
                clientId = clientId,
                clientSecret = clientSecret,
                grantType = grantType,
            )
        }
    }
}
