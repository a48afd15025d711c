/*
 * Decides which request to retry after an HTTP response by comparing the request's Authorization
 * header with the stored tokens. On a 401 it drops the header, swaps in a newer stored token, or
 * refreshes tokens synchronously. The refresh uses the platform coroutine endpoint or the legacy
 * endpoint, depending on a feature flag, and saves the new tokens. Failed paths clear stored
 * tokens and reset the analytics user id. Both token methods synchronize on the instance, so
 * concurrent 401s are handled one at a time.
 */
package auth

import app.analytics.AnalyticsTracker
import app.user.RequiredHeadersProvider
import app.core2.CrashReporter
import app.core2.ResultState
import app.network.HttpErrorMapper
import feature.flags.PlatformAuthFlag
import io.reactivex.Single
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.Request
import okhttp3.Response
import ru.galtano.mobile.model.network.apiservices.GaltanoAuthorizationApiService
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthRefreshTokenRequestBody
import ru.galtano.mobile.ui.base.UiState
import ru.valdalor.baseplatformnetworkmodule.model.network.OAuthPlatformHelper
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthApiService
import storage.AuthTokenStorage

class OAuthHelper(
    val authPref: AuthTokenStorage,
    val authorizationApiService: GaltanoAuthorizationApiService,
    val appAnalyticsManager: AnalyticsTracker,
    val appInfoProvider: RequiredHeadersProvider,
    val platformAuthApiService: PlatformAuthApiService,
    val platformAuthFeatureFlag:PlatformAuthFlag,
) : OAuthPlatformHelper {
    /**
     * A null value removes the header; any other value replaces it, and an empty string still sets
     * an empty header.
     */
    private fun Request.withAuthorization(
        authValue: String?,
    ): Request {
        val builder = newBuilder()
        if (authValue != null) {
            builder.header("Authorization", authValue)
        } else {
            builder.removeHeader("Authorization")
        }
        return builder.build()
    }

    @Synchronized
    private fun requestAccessToken(
        refreshToken: String,
        doOnError: (Throwable) -> Unit,
        doOnSuccess: (String?) -> Unit,
        doOnLoading: () -> Unit,
    ): Single<ResultState<OAuthData?>> {
        lateinit var singleResult: Single<OAuthData>
        // With the flag on, rxSingle runs the coroutine only when the Single is subscribed;
        // otherwise the legacy API call supplies the Single.
        singleResult = if (platformAuthFeatureFlag.isEnabled()) {
            rxSingle(EmptyCoroutineContext) {
                refreshTokenCoroutine(
                    oAuthHelper = this@OAuthHelper,
                    oldRefreshToken = refreshToken
                )
            }
        } else {
            val body = OAuthRefreshTokenRequestBody.create(
                clientId = appInfoProvider.getClientId(),
                clientSecret = appInfoProvider.getClientSecret(),
                grantType = "refresh_token",
                refreshToken = refreshToken,
            )
            authorizationApiService.refreshAuthToken(body)
        }
        // Tokens are saved before doOnSuccess runs, so the callback can read the new token from
        // storage. doOnError sees only source errors. onErrorResumeNext also turns errors thrown
        // in the success steps into a Failure, so the returned Single succeeds instead of
        // erroring.
        return singleResult
            .doOnSubscribe { doOnLoading.invoke() }
            .doOnError { doOnError(it) }
            .doOnSuccess { result -> authPref.saveTokens(result) }
            .doOnSuccess { result -> doOnSuccess(result.accessToken) }
            .map<ResultState<OAuthData?>> { ResultState.Success(it) }
            .onErrorResumeNext { Single.just(ResultState.Failure(HttpErrorMapper.toApiError(it, null))) }
    }

    /**
     * Uses the same monitor as requestAccessToken, so the nested call re-enters the lock rather
     * than deadlocking.
     */
    @Synchronized
    override fun validateAndGetNextRequest(
        response: Response,
        responseCode: Int,
        doOnError: (Throwable) -> Unit,
        doOnSuccess: (String?) -> Unit,
        doOnLoading: () -> Unit,
    ): Request {
        val request = response.request
        // Any code other than 401 returns the original request unchanged.
        if (responseCode == 401) {
            // The header value includes its "Bearer " prefix, which is why the comparisons below
            // add the prefix.
            val requestAccessToken: String? = request.headers["Authorization"]
            val prefRefreshToken = authPref.getRefToken()
            val prefAccessToken = authPref.getAccessToken()
            return when {
                // A 401 on a request that carried no token clears the session and retries without
                // authorization.
                requestAccessToken == null -> {
                    authPref.clearTokens()
                    appAnalyticsManager.setUserId(null)
                    request.withAuthorization(null)
                }
                // Stored tokens are already gone, so the session is cleared and the request is
                // retried with its old header.
                prefAccessToken == null -> {
                    authPref.clearTokens()
                    appAnalyticsManager.setUserId(null)
                    request.withAuthorization(requestAccessToken)
                }
                // Example: the header is "Bearer a" while storage holds "b". Another request
                // already refreshed, so this one retries with "Bearer b" and skips a new refresh.
                !requestAccessToken.equals("Bearer $prefAccessToken") -> {
                    request.withAuthorization("Bearer $prefAccessToken")
                }
                // An access token exists, but there is nothing to refresh it with, so the session
                // is cleared and the error is reported.
                prefRefreshToken == null -> {
                    authPref.clearTokens()
                    appAnalyticsManager.setUserId(null)
                    CrashReporter.recordError(
                        throwable = Throwable("RefreshToken оказался null, когда нужно было обновить авторизацию"),
                        extras = mapOf(
                            "requestAccessToken" to requestAccessToken,
                            "prefAccessToken" to prefAccessToken
                        ),
                        tag = "RefreshTokenMissing",
                    )
                    request.withAuthorization(null)
                }
                else -> {
                    // blockingGet blocks the calling thread until the refresh finishes; it cannot
                    // throw from refresh errors because they arrive as a Failure.
                    requestAccessToken(
                        refreshToken = prefRefreshToken,
                        doOnError = { doOnError.invoke(it) },
                        doOnSuccess = { doOnSuccess.invoke(it) },
                        doOnLoading = { doOnLoading.invoke() },
                    ).blockingGet().let { accessTokenRequestRes: ResultState<OAuthData?> ->
                        when (val uiState = accessTokenRequestRes.toUiState()) {
                            is UiState.Error -> {
                                // When the refresh fails, the original request is returned
                                // unchanged after the session is cleared.
                                authPref.clearTokens()
                                appAnalyticsManager.setUserId(null)
                                CrashReporter.recordError(
                                    throwable = Throwable(uiState.error),
                                    message = "AccessToken не смог обновиться: ${uiState.error.text}",
                                    extras = mapOf("prefRefreshToken" to prefRefreshToken),
                                    tag = "AccessTokenUpdateFail",
                                )
                                request
                            }
                            is UiState.Content -> {
                                // Storage is read again because saveTokens has just written the
                                // refreshed token; the identity comparison with null acts as a
                                // plain null check.
                                if (authPref.getAccessToken() !== null) {
                                    request.withAuthorization("Bearer ${authPref.getAccessToken()}")
                                } else {
                                    // An empty string sets an empty Authorization value instead of
                                    // removing the header.
                                    request.withAuthorization("")
                                }
                            }
                            is UiState.Loading -> {request}
                            is UiState.Empty -> {request}
                        }
                    }
                }
            }
        } else {
            return request
        }
    }
}
