/*
 * AuthRepository talks to two auth backends. It uses the platform service through suspend calls
 * and the legacy service through RxJava Single. The platform methods build request bodies from
 * their arguments, unwrap the response and map DTOs to domain types. When a mapping fails, the
 * error is sent to CrashReporter under the "DomainTransform" tag with the source DTO's toString,
 * and then rethrown so the caller still sees it. The provider given to the constructor is shared
 * with the base class and also supplies the device UUID for new auth issues.
 */
package app.user

import app.auth.AuthMethod
import app.auth.AuthIssue
import app.auth.toAuthInfo
import app.core2.CrashReporter
import app.logging.MessageBuilder
import app.rx.consumers.BaseApiRepository
import app.signup.SignupSuggestionDomain
import io.reactivex.Single
import ru.galtano.mobile.model.network.apiservices.AuthApiService
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueVerifyRequest
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.AuthDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.AuthRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post.AuthIssueDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.post.AuthIssueRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest
import ru.valdalor.baseplatformnetworkmodule.model.dto.signup.SignupRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion.SignupSuggestionDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.signup.suggestion.SignupSuggestionRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthApiService

/**
 * The legacy service is exposed raw through api and wrapped in verifyAuthIssue with the base
 * class's apiRequestHelper.
 */
class AuthRepository(
    private val platformApiService: PlatformAuthApiService,
    private val bkAuthApiService: AuthApiService,
    private val appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {
    suspend fun fetchSignupSuggestion(authIssueId: String): SignupSuggestionDomain {
        val data =
            platformApiService.getSignupSuggestion(
                body = SignupSuggestionRequestBody(authIssueId = authIssueId),
            )

        // The whole response is unwrapped before mapping, so the catch below only covers the
        // DTO-to-domain conversion.
        val dto = data.requireData()

        // Empty strings become null, so an email of "" yields email = null, and a missing
        // isAvailableStatus yields false. A null id throws from !! and is recorded before
        // getOrThrow rethrows it.
        return runCatching {
            SignupSuggestionDomain(
                id = dto.id!!,
                email = dto.email.takeIf { !it.isNullOrEmpty() },
                firstName = dto.firstName.takeIf { !it.isNullOrEmpty() },
                lastName = dto.lastName.takeIf { !it.isNullOrEmpty() },
                isAvailableStatus = dto.isAvailableStatus ?: false,
            )
        }.onFailure {
            // The message joins the qualified names of the source and target classes, which
            // identifies the failed conversion in crash reports.
            CrashReporter.recordError(
                it,
                MessageBuilder.build(
                    "Не смог преобразовать ",
                    SignupSuggestionDto::class.qualifiedName,
                    " в ",
                    SignupSuggestionDomain::class.qualifiedName,
                ),
                mapOf("sourceClassData" to dto.toString()),
                "DomainTransform",
            )
        }.getOrThrow()
    }

    /**
     * The unwrapped response is discarded, so nothing is returned on success.
     */
    suspend fun signup(
        issueId: String,
        customerId: String,
        firstName: String,
        lastName: String,
        email: String,
        isSubscribed: Boolean,
    ) {
        platformApiService.signup(
            body =
                SignupRequestBody(
                    customerId = customerId,
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    isSubscribed = isSubscribed,
                    issueId = issueId,
                ),
        ).requireData()
    }

    suspend fun verifyAuth(
        sessionId: String,
        request: PlatformAuthIssueVerifyRequest,
    ): AuthIssue {
        // The session id is sent as the issue id, and the verify request is converted with
        // toRequestBody before sending.
        return platformApiService.verifyAuthIssue(
            issueId = sessionId,
            body = request.toRequestBody(),
        ).requireData().toAuthInfo()
    }

    /** The legacy auth service, for the calls that go without platform auth. */
    val api: AuthApiService get() = bkAuthApiService

    /** Checks the entered code against the auth issue (legacy auth, platform auth off). */
    fun verifyAuthIssue(issueId: String, code: String): Single<AuthIssueResponse> =
        bkAuthApiService.verifyAuthIssue(issueId, AuthIssueVerifyRequest(code)).map { it.data }.apiRequestHelper()

    /**
     * Unlike the other platform calls, the logout response is neither unwrapped nor checked here.
     */
    suspend fun logout(
        accessToken: String,
        refreshToken: String,
    ) {
        // Only the access token gets the "Bearer " prefix; the refresh token is passed as given.
        platformApiService.logout(
            authToken = "Bearer $accessToken",
            refreshToken = refreshToken,
        )
    }

    suspend fun issueAuth(
        login: String,
        token: String?,
        method: AuthMethod,
    ): AuthIssue {
        // The login goes into the phone field. The CysingToken wrapper is built only when token is
        // non-null, otherwise the field is null. Here .data is read directly instead of through
        // requireData, so it may be null.
        val data =
            platformApiService.postAuthIssue(
                AuthIssueRequestBody(
                    phone = login,
                    strategy = method.value,
                    cysingToken = token?.let { AuthIssueRequestBody.CysingToken(token = it) },
                    visitorId = appInfoProvider.getDeviceUuid(),
                ),
            ).data

        // A null data throws from !!, inside runCatching, so it is recorded like any other
        // conversion error, with "null" as the source data, and then rethrown.
        return runCatching { data!!.toAuthInfo() }
            .onFailure {
                CrashReporter.recordError(
                    it,
                    MessageBuilder.build(
                        "Не смог преобразовать ",
                        AuthIssueDto::class.qualifiedName,
                        " в ",
                        AuthIssue::class.qualifiedName,
                    ),
                    mapOf("sourceClassData" to data.toString()),
                    "DomainTransform",
                )
            }.getOrThrow()
    }

    suspend fun login(
        authIssueId: String,
        customerId: String,
    ): AuthTokenData {
        // Exchanges an auth issue id and a customer id for user tokens.
        val call = platformApiService.auth(body = AuthRequestBody(authIssueId = authIssueId, customerId = customerId))
        val data = call.requireData()

        // A null user id, token object, access token or refresh token throws from !!, which is
        // recorded and rethrown. A login never returns partial tokens.
        return runCatching {
            AuthTokenData(
                userId = data.id!!,
                accessToken = data.token?.accessToken!!,
                refreshToken = data.token?.refreshToken!!,
            )
        }.onFailure {
            CrashReporter.recordError(
                it,
                MessageBuilder.build(
                    "Не смог преобразовать ",
                    AuthDto::class.qualifiedName,
                    " в ",
                    AuthTokenData::class.qualifiedName,
                ),
                mapOf("sourceClassData" to data.toString()),
                "DomainTransform",
            )
        }.getOrThrow()
    }
}
