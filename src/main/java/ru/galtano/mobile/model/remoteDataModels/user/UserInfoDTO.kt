/*
 * Holds one user's profile as the server sends it: Moshi's generated adapter reads each JSON key
 * into the matching property, and the class is tagged with the JSON:API resource type "user".
 * Every property is nullable, so a missing or null key gives null instead of a parse error.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.core2.MoscowDate
import jsonapi.model.DtoType as JsonApi

@JsonApi(type = "user")
@JsonClass(generateAdapter = true)
data class UserInfoDTO(
    @Json(name = "id") val id: String?,
    val jsonApiType: String?,
    @Json(name = "authenticationTicketGalvenor") val authenticationTicketGalvenor: String?,
    @Json(name = "birthAt") val birthAt: MoscowDate?,
    @Json(name = "canFullChangeProfile") val canFullChangeProfile: Boolean?,
    @Json(name = "email") val email: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "hasRecommendations") val hasRecommendations: Boolean?,
    @Json(name = "isAdmin") val isAdmin: Boolean?,
    @Json(name = "isAdultConfirmed") val isAdultConfirmed: Boolean?,
    @Json(name = "isCheckoutBlocked") val isCheckoutBlocked: Boolean?,
    @Json(name = "isCookiePoliceAgree") val isCookiePoliceAgree: Boolean?,
    @Json(name = "isLoyaltyMismatches") val isLoyaltyMismatches: Boolean?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "middleName") val middleName: String?,
    @Json(name = "mnogoruCardNumber") val mnogoruCardNumber: Any?,
    @Json(name = "personalPhoto") val personalPhoto: Any?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "readerActivity") val readerActivity: Int?,
    @Json(name = "readerActivityStatus") val readerActivityStatus: String?,
    @Json(name = "registeredAt") val registeredAt: MoscowDate?,
    val userLoyalty: UserLoyaltyDTO?,
)
