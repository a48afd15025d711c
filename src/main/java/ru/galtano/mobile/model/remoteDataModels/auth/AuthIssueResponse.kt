/*
 * Moshi-serialized model of an auth issue resource: an id, a type string, a raw status string and
 * a list of transitions, each with its own serial number, status and optional timestamps. Status
 * strings are kept raw when parsed. They are turned into the AuthIssueStatus enum only when a
 * getAuthIssueStatus accessor is called, so the enum lookup never runs during deserialization.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.errors.GenericError
import jsonapi.model.DtoType as ResourceType

@ResourceType(type = "authIssue")
@JsonClass(generateAdapter = true)
data class AuthIssueResponse(
    @Json(name = "id")
    val id: String?,

    val jsonApiType: String?,

    @Json(name = "status")
    val _status: String,

    @Json(name = "transitions")
    val transitions: List<AuthIssueResponseTransition>
) {

    /**
     * The conversion runs on every call, so an unrecognized status still parses and throws
     * GenericError only here.
     */
    fun getAuthIssueStatus(): AuthIssueStatus {
        return AuthIssueStatus.getStatusByStringName(_status)
    }

    @JsonClass(generateAdapter = true)
    data class AuthIssueResponseTransition(

        @Json(name = "serialNumber")
        val serialNumber: String,

        @Json(name = "status")
        val _status: String,

        @Json(name = "tokenExpiredAt")
        val tokenExpiredAt: String? = null,

        @Json(name = "verifiedAt")
        val verifiedAt: String? = null,

        @Json(name = "expiredAt")
        val expiredAt: String? = null,

        @Json(name = "registeredAt")
        val registeredAt: String? = null,

        @Json(name = "authorizedAt")
        val authorizedAt: String? = null
    ) {

        fun getAuthIssueStatus(): AuthIssueStatus {
            return AuthIssueStatus.getStatusByStringName(_status)
        }
    }

    /**
     * Each stringName is the exact value expected in the status fields.
     */
    enum class AuthIssueStatus(val stringName: String) {
        VERIFICATION(stringName = "verification"),
        VERIFIED(stringName = "verified"),
        AUTHENTICATION(stringName = "authentication"),
        REGISTRATION(stringName = "registration"),
        REGISTERED(stringName = "registered"),
        AUTHENTICATED(stringName = "authenticated");

        companion object {

            /**
             * Matching is exact and case-sensitive against each constant's stringName. Any other
             * value, such as a capitalised name, throws GenericError with code 0 rather than
             * returning null.
             */
            fun getStatusByStringName(stringName: String): AuthIssueStatus {

                return when (stringName) {
                    VERIFICATION.stringName -> VERIFICATION
                    VERIFIED.stringName -> VERIFIED
                    AUTHENTICATION.stringName -> AUTHENTICATION
                    REGISTRATION.stringName -> REGISTRATION
                    REGISTERED.stringName -> REGISTERED
                    AUTHENTICATED.stringName -> AUTHENTICATED
                    else -> throw GenericError("0", "Что-то пошло не так", "", null)
                }
            }
        }
    }
}
