/*
 * Declares the same two token calls as AuthApiService, auth and refreshAuthToken, with the same
 * path and types, in a separate Retrofit interface.
 */
package ru.galtano.mobile.model.network.apiservices

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthRefreshTokenRequestBody
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthRequestBody

interface GaltanoAuthorizationApiService {
    @POST("v1/white-label/oauth/auth/")
    fun auth(
        @Body request: OAuthRequestBody,
    ): Single<OAuthData>

    /**
     * Both calls post to one path, so only the body type separates a refresh from auth.
     */
    @POST("v1/white-label/oauth/auth/")
    fun refreshAuthToken(
        @Body request: OAuthRefreshTokenRequestBody,
    ): Single<OAuthData>
}
