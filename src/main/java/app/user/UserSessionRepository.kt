/*
 * Manages the user's session: signing in, signing up, refreshing tokens, logging out and loading
 * the user profile. Sign-in paths get a device token from the basket repository's customer id and
 * call the auth remote source. They store the access token, and refreshSession also stores the
 * refresh token and its creation time. They then load the user, and that result is written to
 * preferences through saveUserInfo. Logout clears local user data, tokens, favorites and the
 * checkout receiver before it sends a server logout and does not wait for the reply. Whether a
 * stored access token exists decides if the user counts as anonymous or authorized.
 */
package app.user

import android.content.SharedPreferences
import android.os.Bundle
import app.callbacks.MappingLambda
import app.analytics.AnalyticsTracker
import app.analytics.FormButtonAction
import app.auth.AuthIssue
import app.checkout.state2.CheckoutStateManager
import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.errors.ErrorSource
import app.network.HttpErrorMapper
import app.product6.ProductSourceHolder
import app.profile2.ProfileDomainMapper
import app.ui.extensions.allowedChars
import app.auth.AuthMethod
import basket.interactor.BasketInteractor
import favorites.FavoriteProductsRepository
import feature.flags.FlashCallFlag
import feature.flags.PlatformUserFlag
import feature.flags.SberIdFlag
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import recipient.ReceiverInfo
import retrofit2.HttpException
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.auth.CsrfRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.auth.verify.PlatformAuthIssueVerifyRequest
import storage.AuthTokenStorage
import storage.SeldeNexPreferences
import storage.UserInfoStorage
import storage.VideoMutePreferences
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

class UserSessionRepository(
    val apiClient: ProfileDomainMapper,
    val authRemoteSource: AuthRepository,
    val authTokenRepository: AuthTokenStorage,
    val localDataCleaner: LocationRepository,
    private val signProvider: CartItemRecompose,
    private val logoutRequester: ProductSourceHolder,
    private val sessionProvider: BasketInteractor,
    private val favoritesCacheCleaner: FavoriteProductsRepository,
    private val checkoutStateManager: CheckoutStateManager,
    val appAnalyticsManager: AnalyticsTracker,
    private val seldeNexPreferencesProvider: SeldeNexPreferences,
    val videoMutePreferencesProvider: VideoMutePreferences,
    val userPreferencesProvider: UserInfoStorage,
    private val platformUserFeatureFlag: PlatformUserFlag,
    val appInfoProvider: RequiredHeadersProvider,
    val flashCallFeatureFlag: FlashCallFlag,
    private val sberIdFeatureFlag: SberIdFlag
) {

    /**
     * Holds the id of the auth issue created by the latest code request. It stays null until
     * requestVerificationCode succeeds.
     */
    var lastSessionId: String? = null

    /**
     * Exchanges the token for new tokens, allowing at most two attempts, and saves them. It then
     * loads the user with the new access token and returns that user's id, or "" when the id is
     * missing.
     */
    suspend fun refreshSession(token: String): String {
        val deviceToken = sessionProvider.basketRepository.getCustomerId().await()
        // The device token is passed as retryAuthRequest's second argument, which is forwarded to
        // login unchanged. A size of 2 allows one retry after a 5xx response.
        val authResponse = retryAuthRequest(token, deviceToken, 2)
        val authToken = authResponse.accessToken
        val refreshToken = authResponse.refreshToken
        val preferences = authTokenRepository.preferences
        authTokenRepository.saveAccessToken(authToken)
        // commit writes synchronously, so the refresh token is stored before the user request
        // below starts.
        preferences.edit().putString("refreshToken", refreshToken).commit()
        val currentTimeMillis = System.currentTimeMillis()
        // TimeUnit conversion truncates. For example, 90_500 ms becomes 90 seconds.
        val convert = TimeUnit.SECONDS.convert(currentTimeMillis, TimeUnit.MILLISECONDS)
        preferences.edit().putLong("tokenCreationTime", convert).commit()

        // The token is passed explicitly, so the legacy path sends it as a Bearer header instead
        // of using the default call.
        val result = fetchUserInfo(authResponse.accessToken).await()
        val userId = result.id ?: ""
        val phoneNumber = result.phone ?: ""
        appAnalyticsManager.sendAuthorizeCustomerByMobile(phoneNumber)
        sessionProvider.loadBasketState()
        // The in-memory favorites and the stored favorites keys are cleared before the refetch
        // below, so the previous state is not kept.
        this.favoritesCacheCleaner.favoriteManager.reset()
        this.favoritesCacheCleaner.api.preferences.preferences.edit()
            .remove("FAVORITE_GOODS")
            .remove("FAVORITE_COUNT")
            .apply()
        // Favorites reload in the background without being awaited. Both callbacks are empty, so a
        // failure is ignored and refreshSession still returns.
        this.favoritesCacheCleaner.getFavoriteProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ }, { })
        return userId
    }

    /**
     * Local cleanup runs first and the server call last, so the device ends up signed out even if
     * the network request fails.
     */
    fun logout() {
        // This writes the serialized form of null under the user key instead of removing the key.
        saveUserInfo(null)
        this.seldeNexPreferencesProvider.preferences.edit().clear().apply()
        // After this call isAnonymous returns true, so getUserInfo answers with
        // UserInfoDomain.EMPTY without a network call.
        this.authTokenRepository.clearTokens()
        this.sessionProvider.loadBasketState()
        this.favoritesCacheCleaner.api.preferences.preferences.edit()
            .remove("FAVORITE_GOODS")
            .remove("FAVORITE_COUNT")
            .apply()
        this.favoritesCacheCleaner.favoriteManager.reset()
        checkoutStateManager.updateReceiver(ReceiverInfo.EMPTY)
        this.appAnalyticsManager.firebaseLogger.logEvent(Bundle(), "logged_out")
        this.appAnalyticsManager.sendAuthorizeCustomerByMobile(null)
        // The server logout is fire-and-forget, and any error from it is silently dropped.
        val single = this.logoutRequester.apiRequestHelper(this.authRemoteSource.api.logout())
        single.subscribe({ }, { })
    }

    /**
     * Chooses between three cases. Anonymous users get EMPTY. A stored user is returned when
     * fetchFresh is false. Otherwise the user is fetched, and analytics receives the id on success
     * or null on failure.
     */
    fun getUserInfo(fetchFresh: Boolean = false, rethrowErrors: Boolean = true): Single<UserInfoDomain> {
        return if (isAnonymous()) {
            Single.just(UserInfoDomain.EMPTY)
        } else {
            val userInfo = userPreferencesProvider.getUserInfo()
            if (userInfo != null && !fetchFresh) {
                appAnalyticsManager.sendAuthorizeCustomerByMobile(userPreferencesProvider.getUserInfo()?.id)
                Single.just(userPreferencesProvider.getUserInfo())
            } else {
                // rethrowErrors is forwarded so that fetchUserInfo decides whether a failed
                // request falls back to the stored user.
                val domain = fetchUserInfo(null, rethrowErrors)
                domain
                    .doOnError { appAnalyticsManager.sendAuthorizeCustomerByMobile(null) }
                    .doOnSuccess { appAnalyticsManager.sendAuthorizeCustomerByMobile(it.id) }
            }
        }
    }

    /**
     * Reads the token store on every call, so the result follows logout and token saves
     * immediately.
     */
    fun isAnonymous(): Boolean {
        return this.authTokenRepository.getAccessToken() == null
    }

    fun isAuthorized(): Boolean {
        return this.authTokenRepository.getAccessToken() != null
    }

    /**
     * Tries to revoke the tokens on the server, and the finally block clears local state whatever
     * the outcome. A missing refresh token or access token ends up in the catch, like a network
     * failure.
     */
    suspend fun refreshTokenOrLogout() {
        try {
            val string = this.authTokenRepository.preferences.getString("refreshToken", null) ?: throw IllegalArgumentException("Пытались разлогинится, а refreshToken оказался null!")
            this.authRemoteSource.logout(this.authTokenRepository.getAccessToken()!!, string)
        } catch (error: Exception) {
            val apiError = HttpErrorMapper.toApiError(error, ErrorSource.LOGIN)
            // Errors whose mapped code is "401" are not reported. Other errors, such as a 500, are
            // sent to the crash reporter.
            if (apiError.code != "401") {
                CrashReporter.recordError(
                    apiError,
                    "Не смог нормально разлогинится",
                )
            }
        } finally {
            logout()
        }
    }

    /**
     * Runs the suspend login inside rxSingle once the device token is known. Only the access token
     * is saved here, not the refresh token.
     */
    fun authorize(login: String): Single<AuthTokenData> {
        return sessionProvider.basketRepository.getCustomerId()
            .flatMap { deviceToken -> rxSingle { authRemoteSource.login(login, deviceToken) } }
            .doOnSuccess { tokens -> authTokenRepository.saveAccessToken(tokens.accessToken) }
    }

    /**
     * Emits only when the auth state changes, and delivers on the main thread.
     */
    fun observeAuthorized(): Observable<Boolean> {
        return this.authTokenRepository.authStateSubject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Makes up to size login attempts. Only HttpException is caught, so other errors propagate at
     * once, and codes up to 499 are rethrown without a retry. With size 2, two 503 responses mean
     * attempt 1 waits 2 s, and attempt 2 reaches size and rethrows the second error.
     */
    suspend fun retryAuthRequest(login: String, password: String, size: Int): AuthTokenData {
        var attempt = 0
        while (attempt < size) {
            try {
                return this.authRemoteSource.login(login, password)
            } catch (error: HttpException) {
                attempt++
                CrashReporter.recordError(
                    error,
                    "Ошибка аутентификации: ${error.code()}",
                    mapOf(
                        "Попытка №" to attempt.toString(),
                        "Всего попыток" to size.toString()
                    )
                )
                // Only server-side (5xx) failures are retried.
                if (attempt >= size || error.code() <= 499) throw error
                // delay suspends rather than blocking a thread, so cancelling the coroutine stops
                // the retry loop.
                delay(2000)
            }
        }
        // This line is reached only when size is zero or negative, because otherwise the last
        // failure is rethrown inside the loop.
        throw IOException("Провал авторизации после $attempt попыток из $size")
    }

    /**
     * apply writes asynchronously, so a read from disk straight after may still see the old value.
     */
    fun saveUserInfo(userInfo: UserInfoDomain?) {
        val json = this.userPreferencesProvider.moshi.adapter(UserInfoDomain::class.java).toJson(userInfo)
        val edit: SharedPreferences.Editor = this.userPreferencesProvider.preferences.edit()
        edit.putString("USER_DATA_KEY", json)
        edit.apply()
    }

    /**
     * Registers the account and then signs in with the same login through refreshSession. The
     * device token is looked up once here and again in refreshSession.
     */
    suspend fun authenticate(
        login: String,
        password: String,
        phone: String,
        code: String,
        rethrowErrors: Boolean
    ) {
        val deviceToken = sessionProvider.basketRepository.getCustomerId().await()
        authRemoteSource.signup(login, deviceToken, password, phone, code, rethrowErrors)
        refreshSession(login)
    }

    /** Checks the entered code against the auth issue (platform auth). */
    suspend fun verifyAuthIssue(authIssueId: String, request: PlatformAuthIssueVerifyRequest): AuthIssue =
        authRemoteSource.verifyAuth(authIssueId, request)

    /** Checks the entered code against the auth issue (legacy auth). */
    fun verifyAuthIssue(authIssueId: String, code: String): Single<AuthIssueResponse> =
        authRemoteSource.verifyAuthIssue(authIssueId, code)

    /**
     * First obtains a CSRF code for "phoneVerification" built from a random value. It then
     * requests an SMS code with that CSRF code as the verification id and records the resulting
     * issue id.
     */
    fun requestPhoneVerification(phone: String): Single<AuthIssue> {
        val deviceUuid = signProvider.deviceInfoProvider.getDeviceUuid()
        val (method, type) = CartItemRecompose.csrfParams
        val chars = allowedChars
        val random = SecureRandom()
        // Builds a 16-character value from allowedChars using SecureRandom.
        val string = (1..16).map {
            // nextInt(chars.size) returns 0 to size minus 1, so the index is always in range. An
            // empty allowedChars would make nextInt throw.
            val index = random.nextInt(chars.size)
            chars[index]
        }.joinToString("")
        val csrfBody = CsrfRequestBody.Kv1(method, type, string)
        val csrfRequest = signProvider.apiRequestHelper(
            signProvider.brSignApiService.getCsrf(
                CsrfRequestBody(deviceUuid, "phoneVerification", csrfBody)
            )
        )
        // The steps are sequential: extract the CSRF code, request the SMS issue, then store its
        // id. This overwrites the value requestVerificationCode already set, with the same id.
        return csrfRequest
            .map { response -> response.data.getCode() }
            .flatMap { csrfToken ->
                rxSingle { requestVerificationCode(phone, csrfToken, AuthMethod.SMS) }
            }
            .doOnSuccess { result -> lastSessionId = result.id }
    }

    /**
     * Maps the method to an analytics flow name and dispatches the button action before the
     * network call, so the action is logged even when issueAuth fails.
     */
    suspend fun requestVerificationCode(
        phoneNumber: String,
        verificationId: String?,
        verificationCodeMethod: AuthMethod
    ): AuthIssue {
        // The when is exhaustive over the three AuthMethod values, so adding a new method will not
        // compile until it is mapped here.
        val flowType = when (verificationCodeMethod) {
            AuthMethod.SMS -> "sms"
            AuthMethod.FLASH_CALL -> "flash_call"
            AuthMethod.SBER_ID -> "sberid_whitelabel"
        }
        FormButtonAction(appAnalyticsManager, flowType, true)
            .also(appAnalyticsManager::dispatchAction)
        val result = authRemoteSource.issueAuth(phoneNumber, verificationId, verificationCodeMethod)
        this.lastSessionId = result.id
        return result
    }

    /**
     * Picks a loader based on the platform-user flag, caches a successful result, and on error may
     * fall back to the stored user.
     */
    fun fetchUserInfo(
        token: String? = null,
        rethrowErrors: Boolean = true
    ): Single<UserInfoDomain> {
        val fetchStrategy: Single<UserInfoDomain> = if (platformUserFeatureFlag.isEnabled()) {
            // The platform path receives this repository and the coroutine scope, and it ignores
            // the token argument.
            rxSingle { UserWithCardLoader(this@UserSessionRepository).load(this) }
        } else {
            val service = apiClient.bkAuthApiService
            // A null or empty token uses the call without an explicit header. Any other token is
            // sent as "Bearer <token>".
            val rawCall = if (token.isNullOrEmpty()) {
                service.getUserInfo("user, user.userLoyalty, user.userStats")
            } else {
                service.getUserInfoWithToken("Bearer $token", "user, user.userLoyalty, user.userStats")
            }
            apiClient.apiRequestHelper(rawCall)
                .map { MappingLambda(12).invoke(it) as UserInfoDomain }
        }

        return fetchStrategy
            .doOnSuccess { saveUserInfo(it) }
            .onErrorResumeNext { error: Throwable ->
                // Falls back to the stored user unless errors must be propagated.
                val cached = userPreferencesProvider.getUserInfo()
                // The error propagates if no user is stored, even when rethrowErrors is false. For
                // example, with rethrowErrors false, a network failure and a stored user, the
                // stored user is returned.
                if (rethrowErrors || cached == null) Single.error<UserInfoDomain>(error) else Single.just(cached)
            }
    }

}
