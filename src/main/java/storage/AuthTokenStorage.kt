/*
 * Keeps the OAuth access and refresh tokens and their save time in a private SharedPreferences
 * file, and hands them to the network layer through the header and callback interfaces. Each
 * access-token change is pushed to authStateSubject: true when a token is present, false when it
 * is null. An auth error from the network layer wipes the whole file through clearTokens.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthCallback
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformAuthHeaders

class AuthTokenStorage(context: Context) : PlatformAuthHeaders, PlatformAuthCallback {

    override fun getRefToken(): String? = preferences.getString(REF_TOKEN_KEY, null)

    override fun onAuthErrorDropCall() {
        clearTokens()
    }

    companion object {

        private const val OAUTH_PREFS_FILE_NAME = "OAUTH_PREFS_FILE_NAME"
        private const val ACCESS_TOKEN_KEY = "accessToken"
        private const val REF_TOKEN_KEY = "refreshToken"
        private const val TOKEN_CREATION_TIME_KEY = "tokenCreationTime"

        /**
         * Two days in seconds, 172800.
         */
        private val tokenInvalidationDelaySecond =
            TimeUnit.SECONDS.convert(2, TimeUnit.DAYS)
    }

    val preferences: SharedPreferences = context.getSharedPreferences(OAUTH_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Subject для отслеживания события авторизации.
     */
    val authStateSubject = PublishSubject.create<Boolean>()

    /**
     * Initializers run in declaration order, so preferences and the subject already exist here;
     * observers get only the changes that come after they subscribe.
     */
    init {
        authStateSubject.onNext(getAccessToken() != null)
    }

    fun getAccessToken(): String? = preferences.getString(ACCESS_TOKEN_KEY, null)

    fun saveTokens(token: OAuthData) {
        val currentTimeMillis = System.currentTimeMillis()
        // The result is truncated to whole seconds, so 5999 ms is stored as 5.
        val currentSecond = TimeUnit.SECONDS.convert(currentTimeMillis, TimeUnit.MILLISECONDS)

        // The subject emits here, before the refresh token and time are written, so an observer
        // acting on true may still read the previous refresh token.
        saveAccessToken(token.accessToken)
        preferences.edit().putString(REF_TOKEN_KEY, token.refreshToken).commit()
        preferences.edit().putLong(TOKEN_CREATION_TIME_KEY, currentSecond).commit()
    }

    fun saveAccessToken(token: String?) {
        preferences.edit().putString(ACCESS_TOKEN_KEY, token).commit()
        authStateSubject.onNext(token != null)
    }

    fun clearTokens() {
        // This runs first so subscribers get false; clear then also removes the refresh token and
        // creation time.
        saveAccessToken(null)
        preferences.edit().clear().commit()
    }

    override fun getAuthToken(): String? = getAccessToken()
}
