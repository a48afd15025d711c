/*
 * Holds the body of an OAuth refresh-token request, with grant_type defaulting to "refresh_token"
 * when it is not given.
 */
package ru.galtano.mobile.model.remoteDataModels.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OAuthRefreshTokenRequestBody(
    @param:Json(name = "client_id") val clientId: String,
    @param:Json(name = "client_secret") val clientSecret: String,
    @param:Json(name = "grant_type") val grantType: String = "refresh_token",
    @param:Json(name = "refresh_token") val refreshToken: String,
){
    public companion object {
        /**
         * Passes all four values positionally, so grantType is always the caller's value and the
         * constructor default is not applied.
         */
        public fun create(
            clientId: String,
            clientSecret: String,
            grantType: String,
            refreshToken: String,
        ): OAuthRefreshTokenRequestBody = OAuthRefreshTokenRequestBody(
            clientId,
            clientSecret,
            grantType,
            refreshToken
        )
    }
}
