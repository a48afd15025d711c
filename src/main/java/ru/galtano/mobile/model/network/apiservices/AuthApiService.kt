/*
 * Declares the Retrofit HTTP endpoints for the user session, the profile, sign-up, OAuth tokens
 * and the auth-issue verification calls. Retrofit builds the implementation from the annotations,
 * and each method returns an RxJava Single that sends its request once subscribed. Methods typed
 * Single<Unit> ignore the response body, so they only report success or failure.
 */
package ru.galtano.mobile.model.network.apiservices

import api.ApiResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueRequest
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueVerifyRequest
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssuesInfo
import ru.galtano.mobile.model.remoteDataModels.auth.AuthUserSessionByAuthIssueRequestBody
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthRefreshTokenRequestBody
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthRequestBody
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpRequest
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpResponse
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpSuggestionRequest
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse
import ru.galtano.mobile.model.remoteDataModels.user.EditProfileRequest
import ru.galtano.mobile.model.remoteDataModels.user.UserSessionDTO

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this service.
 */
interface AuthApiService {
    /**
     * The include value is sent verbatim as a query parameter, and no Authorization header is set
     * here.
     */
    @GET("v1/internal/user-session/")
    fun getUserInfo(
        @Query("include") include: String,
    ): Single<ApiResponse<UserSessionDTO>>

    /**
     * The id fills the {id} path segment, and the EditProfileRequest is serialized as the PUT
     * body.
     */
    @PUT("v1/users/{id}/")
    fun updateUser(
        @Path("id") id: String,
        @Body request: EditProfileRequest,
    ): Single<Unit>

    @DELETE("v1/users/{id}/")
    fun deleteUser(
        @Path("id") id: String,
    ): Single<Unit>

    /**
     * Same path as getUserInfo, but the caller supplies the Authorization header value, so it must
     * include any scheme prefix itself.
     */
    @GET("v1/internal/user-session/")
    fun getUserInfoWithToken(
        @Header("Authorization") authToken: String,
        @Query("include") include: String,
    ): Single<ApiResponse<UserSessionDTO>>

    @POST("v1/white-label/members-galtano/")
    fun signUp(
        @Body params: SignUpRequest,
    ): Single<ApiResponse<SignUpResponse>>

    @DELETE("v1/user-session/")
    fun logout(): Single<Unit>

    /**
     * Both auth and refreshAuthToken post to this same path and differ only in the request body
     * type.
     */
    @POST("v1/white-label/oauth/auth/")
    fun auth(
        @Body request: OAuthRequestBody,
    ): Single<OAuthData>

    @POST("v1/white-label/oauth/auth/")
    fun refreshAuthToken(
        @Body request: OAuthRefreshTokenRequestBody,
    ): Single<OAuthData>

    @POST("v1/auth-issues/")
    fun createAuthIssue(
        @Body request: AuthIssueRequest,
    ): Single<ApiResponse<AuthIssueResponse>>

    /**
     * The parameter is named visitorId, but Retrofit binds it by the "id" annotation into {id}.
     */
    @GET("v1/auth-issues/{id}/")
    fun getAuthIssueInfo(
        @Path("id") visitorId: String,
    ): Single<ApiResponse<AuthIssuesInfo>>

    @POST("v1/auth-issues/{id}/verify/")
    fun verifyAuthIssue(
        @Path("id") verifyId: String,
        @Body request: AuthIssueVerifyRequest,
    ): Single<ApiResponse<AuthIssueResponse>>

    @POST("v1/user-session-by-auth-issue/")
    fun authUserSessionByAuthIssue(
        @Body request: AuthUserSessionByAuthIssueRequestBody,
    ): Single<Unit>

    /**
     * Sends a POST with no request body.
     */
    @POST("v1/user/suggest-profile/")
    fun galveNorSuggestion(): Single<ApiResponse<UserInfoSuggestionResponse>>

    /**
     * Same response type as galveNorSuggestion, but this call posts SignUpSuggestionRequest data.
     */
    @POST("v1/user/suggest-sign-up-data/")
    fun signUpSuggestion(@Body params: SignUpSuggestionRequest): Single<ApiResponse<UserInfoSuggestionResponse>>
}
