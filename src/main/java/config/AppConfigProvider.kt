package config

import android.content.SharedPreferences
import app.di.NetworkModule
import app.user.RequiredHeadersProvider

/**
 * The configuration the web view works with: the two API hosts chosen in the endpoint settings,
 * the OAuth client of the app, and the API key.
 *
 * The API key has no source in the app: it is read from the endpoint settings under [KEY_API_KEY]
 * and is null until a key is put there.
 */
class AppConfigProvider(
    private val networkModule: NetworkModule,
    private val appInfoProvider: RequiredHeadersProvider,
) {

    class AppConfig(
        val primaryUrl: String,
        val secondaryUrl: String,
        val clientId: String,
        val clientSecret: String,
        val apiKey: String?,
    )

    /** Read anew on every call, so a change in the endpoint settings is seen at once. */
    fun current(): AppConfig {
        val settings: SharedPreferences = networkModule.endpointPrefs
        return AppConfig(
            primaryUrl = networkModule.bkEndpoint,
            secondaryUrl = networkModule.platformEndpoint,
            clientId = appInfoProvider.getClientId(),
            clientSecret = appInfoProvider.getClientSecret(),
            apiKey = settings.getString(KEY_API_KEY, null),
        )
    }

    companion object {
        const val KEY_API_KEY = "key_api_key"
    }
}
