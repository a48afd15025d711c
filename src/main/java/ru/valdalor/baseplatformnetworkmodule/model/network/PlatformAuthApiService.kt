/*
 * Declares the Retrofit endpoints for sign-in, sign-up and sign-up suggestions, creating and
 * verifying auth issues, token refresh and logout, as suspend functions. Every call except logout
 * posts a request body and receives an ApiResponse. logout is a PUT that carries its credentials
 * in a header and a query parameter and returns LogoutDto unwrapped. auth and authRefresh both
 * yield AuthDto, and signup and getSignupSuggestion both yield SignupSuggestionDto.
 */
package ru.valdalor.baseplatformnetworkmodule.model.network

import api.ApiResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.AuthDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.AuthRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post.AuthIssueDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post.AuthIssueRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.refresh.AuthRefreshRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.AuthIssueVerifyRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.logout.LogoutDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.signup.SignupRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion.SignupSuggestionDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion.SignupSuggestionRequestBody

interface PlatformAuthApiService {
    @POST("web/api/v2/auth-issues/auth")
    suspend fun auth(@Body body: AuthRequestBody): ApiResponse<AuthDto>

    @POST("web/api/v2/signup")
    suspend fun signup(@Body body: SignupRequestBody): ApiResponse<SignupSuggestionDto>

    @POST("web/api/v3/signup/suggestion")
    suspend fun getSignupSuggestion(
        @Body body: SignupSuggestionRequestBody
    ): ApiResponse<SignupSuggestionDto>

    @POST("web/api/v3/auth-issues")
    suspend fun postAuthIssue(
        @Body body: AuthIssueRequestBody
    ): ApiResponse<AuthIssueDto>

    /**
     * The issue id fills the {issueID} path segment and the verification data goes in the body.
     * The result is the same AuthIssueDto type that postAuthIssue returns.
     */
    @POST("web/api/v2/auth-issues/{issueID}/verify")
    suspend fun verifyAuthIssue(
        @Path("issueID") issueId: String,
        @Body body: AuthIssueVerifyRequestBody
    ): ApiResponse<AuthIssueDto>

    /**
     * The caller supplies the complete Authorization header value, which Retrofit sends as given.
     * The refresh token travels in the query string instead of a body.
     */
    @PUT("web/api/v1/auth/logout")
    suspend fun logout(
        @Header("Authorization") authToken: String,
        @Query("refreshToken") refreshToken: String
    ): LogoutDto

    @POST("web/api/v2/auth/refresh")
    suspend fun authRefresh(@Body body: AuthRefreshRequestBody): ApiResponse<AuthDto>
}
